/*
 * Serves as the start menu. On creation it starts the Mobile Ads SDK, requests one interstitial
 * ad, puts Glide images on six image buttons, prepares a click sound and opens the local score
 * database so its table exists. Each menu handler plays the click, starts one game screen and
 * finishes this activity. Three of the handlers then show the interstitial if its load callback
 * has stored one. The click player is released in onDestroy.
 */
package com.LanvoTro.AlexWSGapp;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class MainActivity extends AppCompatActivity {

    /**
     * Null until onAdLoaded stores a loaded ad, and set back to null when loading fails; the
     * handlers check it before showing.
     */
    private InterstitialAd mInterstitialAd;
    private ImageButton botoncosta;
    private ImageButton botoncapitales;
    private ImageButton botonsierra;
    private ImageButton botonoriente;
    private ImageButton botontodas;
    private ImageButton botonprovincias;
    private TextView tv2;
    /**
     * Created once in onCreate and shared by every handler; released in onDestroy.
     */
    private MediaPlayer mp_clic;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //inicializar el SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        //Solicitud de Anuncio
        AdRequest adRequest = new AdRequest.Builder().build();

        //Cargue un anuncio intersticial

        InterstitialAd.load(this,"INTERSTITIAL_AD_UNIT_ID", adRequest,
                new InterstitialAdLoadCallback() {
                    // onAdLoaded runs later than onCreate, so a tap that comes before it finds
                    // mInterstitialAd still null and only logs.
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i("TAG", "onAdLoaded");
                    }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i("TAG", loadAdError.getMessage());
                        mInterstitialAd = null;
                    }
                });


        botoncosta = findViewById(R.id.imageButton);
        botonsierra = findViewById(R.id.imageButton2);
        botonoriente = findViewById(R.id.imageButton4);
        botontodas= findViewById(R.id.imageButton3);
        botonprovincias= findViewById(R.id.imageButton7);
        botoncapitales = findViewById(R.id.imageButton5);

        //Imagenes de los botones
        Glide.with(MainActivity.this )
                .load(R.drawable.costa)
                .into(botoncosta);

        Glide.with(getApplicationContext() )
                .load(R.drawable.sierra)
                .into(botonsierra);

        Glide.with(getApplicationContext() )
                .load(R.drawable.oriente)
                .into(botonoriente);

        Glide.with(getApplicationContext() )
                .load(R.drawable.todas)
                .into(botontodas);

        Glide.with(getApplicationContext() )
                .load(R.drawable.cap2)
                .into(botonprovincias);

        Glide.with(getApplicationContext() )
                .load(R.drawable.prov)
                .into(botoncapitales);

        mp_clic=MediaPlayer.create(this,R.raw.clic);

        //Icono y Nombre aplicaccion
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher);

        //BASE DE DATOS
        AdminSQliteOpenHelper admin = new AdminSQliteOpenHelper(this , "BD",null, 1);
        // Opening the writable database makes the helper run its onCreate on first launch, which
        // creates the puntaje table before any game screen queries it.
        final SQLiteDatabase db = admin.getWritableDatabase();

        // Selects the row or rows holding the highest score; an empty table makes moveToFirst
        // return false.
        Cursor fila = db.rawQuery("select * from puntaje where score= (select max(score)from puntaje)",null);
        if(fila.moveToFirst()) {
            String puntaje_max = fila.getString(0);
            // Both branches close the database, so it is closed whether or not a row was found;
            // the cursor is closed afterward.
            db.close();
        }
        else
        {
            db.close();
        }
        fila.close();
    }

    /**
     * Each handler takes a View, the signature Android requires for a click handler named in a
     * layout. All six follow the same order: click sound, start the target screen, finish.
     */
    public void provincias(View view)
    {
        mp_clic.start();
        Intent i = new Intent(this, MainActivity2_nivel1.class);
        startActivity(i);
        // Finishing removes this menu, so coming back needs a new start of MainActivity, which the
        // quiz screen's onBackPressed does.
        finish();

    }

    public void costa(View view)
    {
        mp_clic.start();
        Intent i = new Intent(this, MainActivity4_costa.class);
        startActivity(i);
        finish();

        //ANUNCIO
        if (mInterstitialAd != null) {
            // Runs after startActivity and finish above; when no ad has loaded, only a debug line
            // is logged. oriente, provincias and capyprovincias show no ad.
            mInterstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    public void oriente(View view)
    {
        mp_clic.start();
        Intent i = new Intent(this,MainActivity4_oriente.class);
        startActivity(i);
        finish();
    }

    public void todas(View view)
    {
        mp_clic.start();
        Intent i = new Intent(this,MainActivity5_todas.class);
        startActivity(i);
        finish();

        //ANUNCIO
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    public void provinciasycap(View view)
    {
        mp_clic.start();
        Intent i = new Intent(this, MainActivity_capitales.class);
        startActivity(i);
        finish();

        //ANUNCIO
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }

    }

    public void capyprovincias(View view)
    {
        mp_clic.start();
        Intent i = new Intent(this, MainActivity_provincias.class);
        startActivity(i);
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player created in onCreate, matching its single creation.
        mp_clic.release();
    }



}
