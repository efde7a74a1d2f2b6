/*
 * Shows the end-of-round result. It reads the best score stored in the puntaje table, then takes
 * the finished round's score and quiz-origin extras from the launching Intent. It plays a win or
 * loss sound with matching text. The origin extras are kept in fields so that Volveraempezar can
 * reopen the same quiz, while Iralmenu returns to MainActivity. An interstitial ad is loaded
 * asynchronously in onCreate and shown by either button only if loading has already succeeded, and
 * back is disabled so those buttons are the only way out.
 */
package com.LanvoTro.AlexWSGapp;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class MainActivity3_nivel3 extends AppCompatActivity {
    private TextView tv3,tv4;
    private MediaPlayer mp_victoria, mp_derrota;
    int score;
    /**
     * Set by the load callback on success and cleared on failure, so the null check before show()
     * is the readiness test for the ad.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Each origin string is non-null only when the launching quiz put that extra; Volveraempezar
     * uses them to choose which quiz to start again.
     */
    String string_score,string_Costa,string_Sierra,string_Oriente,string_todas,string_capitales,string_PROVINCIAS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_activity3_nivel3);
        // The empty listener means nothing waits for initialisation to finish before the ad load
        // below is requested.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;
                Log.i("TAG", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i("TAG", loadAdError.getMessage());
                mInterstitialAd = null;
            }
        });

        tv3=findViewById(R.id.tv3);
        tv3.setGravity(Gravity.CENTER);
        tv4=findViewById(R.id.tv4);
        tv4.setGravity(Gravity.CENTER);
        mp_victoria= MediaPlayer.create(this,R.raw.victoria);
        mp_derrota=MediaPlayer.create(this,R.raw.derrota);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher);

        //base de datos, mostrar record de puntaje
        AdminSQliteOpenHelper admin=new AdminSQliteOpenHelper(this,"BD",null,1);
        SQLiteDatabase bd=admin.getWritableDatabase();
        // Selects the row or rows whose score equals the table maximum; on an empty table the
        // cursor has no rows and no record line is written.
        String ordenar="select * from puntaje where score= (select max(score)from puntaje)";
        Cursor bdCursor=bd.rawQuery(ordenar,null);
        if (bdCursor.moveToFirst()){
            // Column 0 is shown as the record; when several rows tie for the maximum, only the
            // first one returned is used.
            String record=bdCursor.getString(0);
            tv3.setText("Récord: " + record + "\n");
            bd.close();
        }
        else{
            bd.close();
        }
        bdCursor.close();
        //mostrar puntaje
        string_score=getIntent().getStringExtra("score");
        this.score=Integer.parseInt(string_score);
        string_Costa = getIntent().getStringExtra("Costa");
        string_Sierra = getIntent().getStringExtra("Sierra");
        string_Oriente = getIntent().getStringExtra("Oriente");
        string_todas = getIntent().getStringExtra("todas");
        string_capitales = getIntent().getStringExtra("capital");
        string_PROVINCIAS = getIntent().getStringExtra("PROVINCIAS");
        // These totals count as a fully completed round; 7 is what MainActivity4_costa sends after
        // its seventh right answer. A full round prints as score/score, so 7 gives Resultado: 7/7,
        // while another value such as 3 prints only Resultado: 3.
        if (this.score==7 || this.score==10 || this.score==6 || this.score==24){
            mp_victoria.start();
            tv4.setText("Felicidades!! Has completado todo con éxito");
            // append keeps the Récord line written above; when no record exists, the result is
            // added after whatever text tv3 had from the layout.
            tv3.append("Resultado: " + this.score+"/"+this.score);
        }
        else {
            mp_derrota.start();
            tv4.setText("Has fallado!! Vuélvelo a intentar... ");
            tv3.append("Resultado: " + this.score);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed, so the player must leave through Iralmenu or Volveraempezar.
        return;
    }

    /**
     * Click handler from the layout. The menu is started and this screen finished before the ad is
     * shown, so the ad, if loaded, is shown with this activity passed as its host while the menu
     * opens.
     */
    public void Iralmenu(View v){
        startActivity(new Intent(MainActivity3_nivel3.this,MainActivity.class));
        finish();
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    public void Volveraempezar(View v){
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
            // Shown once: the check at the end then finds no ad.
            mInterstitialAd = null;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }

        // finish() does not return from the method, so every following check still runs and one
        // quiz is started per non-null extra. MainActivity4_costa sets only Costa, so a round from
        // there reopens just that quiz.
        if (string_Costa != null) {
            startActivity(new Intent(MainActivity3_nivel3.this, MainActivity4_costa.class));
            finish();
        }
        if (string_Sierra != null) {
            startActivity(new Intent(MainActivity3_nivel3.this, MainActivity2_nivel1.class));
            finish();
        }
        if (string_Oriente != null) {
            startActivity(new Intent(MainActivity3_nivel3.this, MainActivity4_oriente.class));
            finish();
        }
        if (string_todas != null) {
            startActivity(new Intent(MainActivity3_nivel3.this, MainActivity5_todas.class));
            finish();
        }
        if (string_capitales != null) {
            startActivity(new Intent(MainActivity3_nivel3.this, MainActivity_capitales.class));
            finish();
        }
        if (string_PROVINCIAS != null) {
            startActivity(new Intent(MainActivity3_nivel3.this, MainActivity_provincias.class));
            finish();
        }
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both players are created unconditionally in onCreate, so both are released here
        // whichever one played.
        mp_victoria.release();
        mp_derrota.release();
    }
}
