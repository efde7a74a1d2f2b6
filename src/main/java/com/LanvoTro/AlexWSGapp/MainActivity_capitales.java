/*
 * Runs a province-to-capital quiz. Each round shows one entry of provincias and four city buttons,
 * and the player must tap the city at the same index in ciudades. NumAleatorio builds a round, the
 * four resp handlers judge a tap, and BaseDeDatos keeps the highest score in a SQLite table after
 * every answer. A right answer adds a point, locks input through esperando and, 500 ms later,
 * loads the next round from the main-thread Handler; a wrong answer costs one of three lives and
 * keeps the same round. The game moves to MainActivity3_nivel3, passing score and capital as
 * string extras, when lives reach zero or the score reaches 24.
 */
package com.LanvoTro.AlexWSGapp;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;

public class MainActivity_capitales extends AppCompatActivity {
    private TextView capitales;
    private ImageView iv_mapa,iv_vidas;
    private Button r1,r2,r3,r4;
    private TextView tv_score,tv_resp2;
    private MediaPlayer mp_bien,mp_mal;
    private AdView mAdView;


    /**
     * respuesta is the index of the round's right answer, and respuesta1 to respuesta4 hold the
     * ciudades index shown on r1 to r4, so a tap is right when the two match. iteracion counts
     * down from 24 and picks the round's province, and vidas starts at 3 lives.
     */
    int respuesta1,respuesta2,respuesta3,respuesta4,respuesta,
            score,capital=1,vidas=3,max,min,
            iteracion=24,suma,numAleatorio1,numAleatorio3;
   private MediaPlayer mp;
    /**
     * Read in parallel with ciudades, so the province at index i has its capital at ciudades[i].
     * Rounds use indices 0 to 23; index 24 is reached only through ciudades, as an answer choice.
     */
    String [] provincias=new String[]{"Guayas","Pastaza","Zamora Chinchipe","Orellana","Napo","Galápagos","Esmeraldas",
            "Los Ríos","Santa Elena","Azuay","Bolívar","Cañar","Carchi","Cotopaxi","El Oro","Sto. Dgo. Tsáchilas",
            "Manabí","Chimborazo","Imbabura","Loja","Pichincha","Tungurahua","Morona Santiago","Sucumbíos","Manabí"};
    String [] ciudades= new String[]{"Guayaquil","Puyo","Zamora","Fco. de Orellana","Tena","Pto.Baquerizo Moreno","Esmeraldas",
                                    "Babahoyo","Santa Elena","Cuenca","Guaranda","Azogues","Tulcán","Latacunga","Machala",
                                    "Santo Domingo","Portoviejo","Riobamba","Ibarra","Loja","Quito","Ambato","Macas","Nueva Loja","Portoviejo"};

    String string_score,string_capitales,string_score2;
    /**
     * Created on the main thread, so posted Runnables run there and can touch views and fields
     * without locking.
     */
    private Handler mHandler= new Handler();
    // True from a right answer until its next question loads: taps in between are ignored.
    private boolean esperando;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_capitales);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView= new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mAdView=findViewById(R.id.adView);
        AdRequest adRequest= new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        tv_score=findViewById(R.id.tv_score);
        tv_score.setText("Score: 0");
        iv_vidas=findViewById(R.id.iv_vidas);
        capitales=findViewById(R.id.capitales);
        r1=findViewById(R.id.resp1);
        r2=findViewById(R.id.resp2);
        r3=findViewById(R.id.resp3);
        r4=findViewById(R.id.resp4);

        // This gray is the neutral button color; the delayed Runnable after each right answer
        // restores the same value to clear cyan and red marks.
        r1.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
        r2.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
        r3.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
        r4.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher);
        // Both players are reused for every answer and released in onDestroy.
        mp_bien=MediaPlayer.create(this,R.raw.correcto);
        mp_mal=MediaPlayer.create(this,R.raw.incorrecto);
        // Builds the first round. It must come after the findViewById calls because it writes to
        // capitales and the four buttons.
        NumAleatorio();

    }
    /**
     * Plays the transla animation on all four buttons with one shared Animation object. It is
     * called right after a correct tap, before the 500 ms wait.
     */
    public void transla() {

        Animation transAnimation = AnimationUtils.loadAnimation(this,R.anim.transla);
        r1.startAnimation(transAnimation);
        r2.startAnimation(transAnimation);
        r3.startAnimation(transAnimation);
        r4.startAnimation(transAnimation);


    }
    /**
     * Counterpart run from the delayed Runnable while the next round's texts are set.
     */
    public void transla2() {
        Animation transAnimation = AnimationUtils.loadAnimation(this,R.anim.transla2);
        r1.startAnimation(transAnimation);
        r2.startAnimation(transAnimation);
        r3.startAnimation(transAnimation);
        r4.startAnimation(transAnimation);

    }


    /**
     * Handles a tap on r1. resp2 to resp4 repeat this logic, each comparing respuesta with its own
     * button's respuesta field and coloring that button.
     */
    public void resp1(View v){
        // Drops the tap while a right answer is waiting for its next round, so one question cannot
        // be scored twice.
        if (esperando) return;
      if (respuesta==respuesta1){

          r1.setBackgroundColor(Color.CYAN);
          mp_bien.start();
          // score is raised before BaseDeDatos so the saved best already includes this point.
          score++;
          tv_score.setText("Score: "+score);
          BaseDeDatos();
          transla();
          esperando = true;
          // After 500 ms the lock is lifted and NumAleatorio builds the next round. Because only
          // this path and onCreate call it, the round index always equals score.
          mHandler.postDelayed(new Runnable() {
              @Override
              public void run() {
                  esperando = false;
                  MainActivity_capitales.this.transla2();
                  MainActivity_capitales.this.NumAleatorio();
                  // Clears the cyan mark and any red marks left by wrong taps on the finished
                  // round.
                  MainActivity_capitales.this.r1.setBackgroundColor((Color.parseColor("#ffd6d7d7")));
                  MainActivity_capitales.this.r2.setBackgroundColor((Color.parseColor("#ffd6d7d7")));
                  MainActivity_capitales.this.r3.setBackgroundColor((Color.parseColor("#ffd6d7d7")));
                  MainActivity_capitales.this.r4.setBackgroundColor((Color.parseColor("#ffd6d7d7")));
              }
          },500);


      }
      else {

          // A wrong pick stays red while the round stays open, and the player may keep tapping the
          // other buttons.
          r1.setBackgroundColor(Color.RED);
          mp_mal.start();
          // Lives drop before the switch, so the cases read what is left: 3 lives become 2 after
          // the first miss, then 1, then 0.
          vidas--;
          // Saved even though score did not change. With score unchanged since the last save, this
          // writes only if the table has no row yet, as on a first tap that is wrong.
          BaseDeDatos();
          switch (vidas) {

              case 0:
                  Toast toast=Toast.makeText(this, "Has perdido todas tus vidas",  Toast.LENGTH_SHORT);
                  toast.setGravity(Gravity.TOP, 0, 180);
                  toast.show();
                  // Out of lives: ends the quiz with the same extras as a finished run, both sent
                  // as strings, and finish removes this screen from the back stack.
                  Intent intent = new Intent(this, MainActivity3_nivel3.class);
                  string_score = String.valueOf(score);
                  string_capitales = String.valueOf(capital);
                  intent.putExtra("capital", string_capitales);
                  intent.putExtra("score", string_score);
                  startActivity(intent);
                  finish();

                  break;
              case 1:
                  Toast toast2=Toast.makeText(this, "Te queda 1 vida",  Toast.LENGTH_SHORT);
                  toast2.setGravity(Gravity.TOP, 0, 180);
                  toast2.show();
                  // The image shows the remaining lives, matching what the Toast says.
                  iv_vidas.setImageResource(R.drawable.unavida);



                  break;

              case 2:
                  Toast toast3=Toast.makeText(this, "Te quedan 2 vidas",  Toast.LENGTH_SHORT);
                  toast3.setGravity(Gravity.TOP, 0, 180);
                  toast3.show();
                  iv_vidas.setImageResource(R.drawable.dosvidas);



                  break;
              case 3:
                  iv_vidas.setImageResource(R.drawable.tresvidas);



                  break;
          }

      }

    }
    /**
     * Same flow as resp1 for r2, which shows array_res[3] and is judged through respuesta2.
     */
    public void resp2(View v){
        if (esperando) return;
       if (respuesta==respuesta2){
           r2.setBackgroundColor(Color.CYAN);
           mp_bien.start();
           score++;
           tv_score.setText("Score: "+score);
           BaseDeDatos();
           transla();
           esperando = true;
           mHandler.postDelayed(new Runnable() {
               @Override
               public void run() {
                   esperando = false;
                   MainActivity_capitales.this.transla2();
                   MainActivity_capitales.this.NumAleatorio();
                   MainActivity_capitales.this.r1.setBackgroundColor((Color.parseColor("#ffd6d7d7")));
                   MainActivity_capitales.this.r2.setBackgroundColor((Color.parseColor("#ffd6d7d7")));
                   MainActivity_capitales.this.r3.setBackgroundColor((Color.parseColor("#ffd6d7d7")));
                   MainActivity_capitales.this.r4.setBackgroundColor((Color.parseColor("#ffd6d7d7")));
               }
           },500);

       }
       else {
           r2.setBackgroundColor(Color.RED);
           mp_mal.start();
           vidas--;
           BaseDeDatos();

           switch (vidas) {

               case 0:

                   Toast toast=Toast.makeText(this, "Has perdido todas tus vidas",  Toast.LENGTH_SHORT);
                   toast.setGravity(Gravity.TOP, 0, 180);
                   toast.show();
                   Intent intent = new Intent(this, MainActivity3_nivel3.class);
                   string_score = String.valueOf(score);
                   string_capitales = String.valueOf(capital);
                   intent.putExtra("capital", string_capitales);
                   intent.putExtra("score",string_score);
                   startActivity(intent);
                   finish();
                   break;
               case 1:
                   Toast toast2=Toast.makeText(this, "Te queda 1 vida",  Toast.LENGTH_SHORT);
                   toast2.setGravity(Gravity.TOP, 0, 180);
                   toast2.show();
                   iv_vidas.setImageResource(R.drawable.unavida);



                   break;

               case 2:
                   Toast toast3=Toast.makeText(this, "Te quedan 2 vidas",  Toast.LENGTH_SHORT);
                   toast3.setGravity(Gravity.TOP, 0, 180);
                   toast3.show();
                   iv_vidas.setImageResource(R.drawable.dosvidas);



                   break;
               case 3:
                   iv_vidas.setImageResource(R.drawable.tresvidas);



                   break;
           }


           }


    }
    /**
     * Same flow for r3, which shows array_res[1] and is judged through respuesta3.
     */
    public void resp3(View v){
        if (esperando) return;
        if (respuesta==respuesta3){
            r3.setBackgroundColor(Color.CYAN);
            mp_bien.start();
            score++;
            tv_score.setText("Score: "+score);
            BaseDeDatos();
            transla();
            esperando = true;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    esperando = false;
                    MainActivity_capitales.this.transla2();
                    MainActivity_capitales.this.NumAleatorio();
                    MainActivity_capitales.this.r1.setBackgroundColor((Color.parseColor("#ffd6d7d7")));
                    MainActivity_capitales.this.r2.setBackgroundColor((Color.parseColor("#ffd6d7d7")));
                    MainActivity_capitales.this.r3.setBackgroundColor((Color.parseColor("#ffd6d7d7")));
                    MainActivity_capitales.this.r4.setBackgroundColor((Color.parseColor("#ffd6d7d7")));
                }
            },500);

        }
        else {
            r3.setBackgroundColor(Color.RED);
            mp_mal.start();
            vidas--;
            BaseDeDatos();


            switch (vidas) {

                case 0:
                    Toast toast=Toast.makeText(this, "Has perdido todas tus vidas",  Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 0, 180);
                    toast.show();
                    Intent intent = new Intent(this, MainActivity3_nivel3.class);
                    string_score = String.valueOf(score);
                    string_capitales = String.valueOf(capital);
                    intent.putExtra("capital", string_capitales);
                    intent.putExtra("score",string_score);
                    startActivity(intent);
                    finish();

                    break;
                case 1:
                    Toast toast2=Toast.makeText(this, "Te queda 1 vida",  Toast.LENGTH_SHORT);
                    toast2.setGravity(Gravity.TOP, 0, 180);
                    toast2.show();
                    iv_vidas.setImageResource(R.drawable.unavida);


                    break;

                case 2:
                    Toast toast3=Toast.makeText(this, "Te quedan 2 vidas",  Toast.LENGTH_SHORT);
                    toast3.setGravity(Gravity.TOP, 0, 180);
                    toast3.show();
                    iv_vidas.setImageResource(R.drawable.dosvidas);


                    break;
                case 3:
                    iv_vidas.setImageResource(R.drawable.tresvidas);



                    break;
            }
        }





    }
    /**
     * Same flow for r4, which shows array_res[2] and is judged through respuesta4.
     */
    public void resp4(View v){
        if (esperando) return;
        if (respuesta==respuesta4){
            r4.setBackgroundColor(Color.CYAN);
            mp_bien.start();
            score++;
            tv_score.setText("Score: "+score);
            BaseDeDatos();
            transla();
            esperando = true;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    esperando = false;
                    MainActivity_capitales.this.transla2();
                    MainActivity_capitales.this.NumAleatorio();
                    MainActivity_capitales.this.r1.setBackgroundColor((Color.parseColor("#ffd6d7d7")));
                    MainActivity_capitales.this.r2.setBackgroundColor((Color.parseColor("#ffd6d7d7")));
                    MainActivity_capitales.this.r3.setBackgroundColor((Color.parseColor("#ffd6d7d7")));
                    MainActivity_capitales.this.r4.setBackgroundColor((Color.parseColor("#ffd6d7d7")));
                }
            },500);


        }
        else {
            r4.setBackgroundColor(Color.RED);
            mp_mal.start();
            vidas--;
            BaseDeDatos();
            switch (vidas) {

                case 0:
                    Toast toast=Toast.makeText(this, "Has perdido todas tus vidas",  Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 0, 180);
                    toast.show();
                    Intent intent = new Intent(this, MainActivity3_nivel3.class);
                    string_score = String.valueOf(score);
                    string_capitales = String.valueOf(capital);
                    intent.putExtra("capital", string_capitales);
                    intent.putExtra("score",string_score);
                    startActivity(intent);
                    finish();

                    break;
                case 1:
                    Toast toast2=Toast.makeText(this, "Te queda 1 vida",  Toast.LENGTH_SHORT);
                    toast2.setGravity(Gravity.TOP, 0, 180);
                    toast2.show();
                    iv_vidas.setImageResource(R.drawable.unavida);

                    break;

                case 2:
                    Toast toast3=Toast.makeText(this, "Te quedan 2 vidas",  Toast.LENGTH_SHORT);
                    toast3.setGravity(Gravity.TOP, 0, 180);
                    toast3.show();
                    iv_vidas.setImageResource(R.drawable.dosvidas);

                    break;
                case 3:
                    iv_vidas.setImageResource(R.drawable.tresvidas);

                    break;
            }
        }




    }
/**
 * Builds one round: it picks the province for the current iteracion, gathers four distinct
 * ciudades indices around the right one, shuffles them and writes them to the buttons. Each call
 * lowers iteracion, so it must run once per round. When score has reached 24 it leaves for the
 * results screen instead.
 */
public void NumAleatorio(){
    if (score < 24) {
        int[] indices = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23};
        iteracion--;
        // Maps iteracion k to indices[23 - k]. The first call lowers 24 to 23 and shows
        // provincias[0], and the second shows provincias[1], so rounds follow array order.
        switch (iteracion) {
            case 23:
                numAleatorio1 = indices[0];


                break;
            case 22:
                numAleatorio1 = indices[1];


                break;
            case 21:
                numAleatorio1 = indices[2];


                break;
            case 20:
                numAleatorio1 = indices[3];


                break;
            case 19:
                numAleatorio1 = indices[4];


                break;
            case 18:
                numAleatorio1 = indices[5];


                break;
            case 17:
                numAleatorio1 = indices[6];


                break;
            case 16:
                numAleatorio1 = indices[7];


                break;
            case 15:
                numAleatorio1 = indices[8];


                break;
            case 14:
                numAleatorio1 = indices[9];


                break;
            case 13:
                numAleatorio1 = indices[10];


                break;
            case 12:
                numAleatorio1 = indices[11];


                break;
            case 11:
                numAleatorio1 = indices[12];


                break;
            case 10:
                numAleatorio1 = indices[13];


                break;
            case 9:
                numAleatorio1 = indices[14];


                break;
            case 8:
                numAleatorio1 = indices[15];


                break;
            case 7:
                numAleatorio1 = indices[16];


                break;
            case 6:
                numAleatorio1 = indices[17];


                break;
            case 5:
                numAleatorio1 = indices[18];


                break;
            case 4:
                numAleatorio1 = indices[19];


                break;
            case 3:
                numAleatorio1 = indices[20];


                break;
            case 2:
                numAleatorio1 = indices[21];


                break;
            case 1:
                numAleatorio1 = indices[22];


                break;
            case 0:
                numAleatorio1 = indices[23];


                break;


        }


        int j;


        // Only the first 24 entries of provincias are read. respuesta ends up equal to
        // numAleatorio1 and is the index shared by provincias and ciudades.
        for (j = 0; j < 24; j++) {
            if (numAleatorio1 == j) {
                capitales.setText(provincias[j]);
                respuesta = j;


            }

        }

        // The Set rejects repeats, so each button gets a different city.
        Set<Integer> numerosGenerados = new HashSet<>();

        // Four distinct candidate indices taken from a window of four around the correct answer
        if (respuesta >=7) {
            // nextInt(max - min) is nextInt(4), giving min..max-1. For respuesta 20 the choices
            // are 18, 19, 20, 21. For respuesta 23 they are 21..24, which reads ciudades[24], so
            // ciudades must keep at least 25 entries.
            max = respuesta + 2;
            min = respuesta-2;
            for (int i = 1; i < 5; i++){
                    boolean aux = false; // bandera
                // Draws again until it finds an unused value. With four picks from a window of
                // four, the set ends up as the whole window, which always contains respuesta. The
                // last pick hits its single free value with a chance of 1 in 4 per draw.
                while (aux == false) {
                    Random rand2= new Random();
                    int alex3=min+rand2.nextInt(max-min);

                    if (numerosGenerados.contains(alex3) == false) {
                        numerosGenerados.add(alex3);
                        aux = true;
                    }


                }
            }
        }
        else {
            // Below 7 the window starts at the answer: respuesta 5 gives 5, 6, 7, 8, and respuesta
            // 0 gives 0 to 3, so no index goes below zero.
            max = respuesta + 4;
            min = respuesta;
            for (int i = 1; i < 5; i++) {
                boolean aux = false; // bandera
                while (aux == false) {
                    Random rand2 = new Random();
                    int alex3 = min +rand2.nextInt(max-min);

                    if (numerosGenerados.contains(alex3) == false) {
                        numerosGenerados.add(alex3);
                        aux = true;
                    }


                }
            }
        }

        // n is 4 here, the size both branches fill.
        int n = numerosGenerados.size();
        int[] array_res = new int[n];
        Iterator<Integer> it = numerosGenerados.iterator();
        int cont = 0;
        // The set's iteration order comes from hashing, not chance, so the copied array is
        // shuffled next.
        while (it.hasNext()) {
            array_res[cont] = it.next();
            cont++;

        }
        Random rand = new Random();

        // For each spot in the array, pick
        // a random number
        for (int i = 0; i < n; i++) {
            // Swaps slot i with any slot, itself included. The four values stay the same; only
            // their order changes.
            int randomPosition = rand.nextInt(n);
            int temp = array_res[i];
            array_res[i] = array_res[randomPosition];
            array_res[randomPosition] = temp;
        }

        // Each respuestaN must be the array_res slot whose city goes on button rN: slot 0 to r1, 3
        // to r2, 1 to r3 and 2 to r4. Changing one side without the other makes right taps count
        // as wrong.
        respuesta1 = array_res[0];


        respuesta2 = array_res[3];


        respuesta3 = array_res[1];


          respuesta4 = array_res[2];


        r1.setText(ciudades[array_res[0]]);
        r3.setText(ciudades[array_res[1]]);
        r4.setText(ciudades[array_res[2]]);
        r2.setText(ciudades[array_res[3]]);


    }
    else {
        // Reached once score is 24, from the Runnable posted after the last right answer. It sends
        // the same extras as the game-over path.
        Intent intent = new Intent(this, MainActivity3_nivel3.class);
        string_score = String.valueOf(score);
        string_capitales = String.valueOf(capital);
        intent.putExtra("capital", string_capitales);
        intent.putExtra("score",string_score);
        startActivity(intent);
        finish();
    }



}
    /**
     * Keeps the best score in the puntaje table of database BD through AdminSQliteOpenHelper. It
     * runs after every answer on the main thread.
     */
    public void BaseDeDatos() {
        AdminSQliteOpenHelper admin = new AdminSQliteOpenHelper(this, "BD", null, 1);
        SQLiteDatabase bd = admin.getWritableDatabase();
        // Returns the row or rows whose score equals the table's maximum; an empty table yields no
        // row.
        Cursor cursor = bd.rawQuery("select * from puntaje where score=(select max(score) from puntaje)", null);

        if (cursor.moveToFirst()) {
            // Reads the first column as a number, so that column must hold the score as digits.
            int mejorPuntaje = Integer.parseInt(cursor.getString(0));

            // Example: with a best of 5 and a score of 6, that row is set to 6; a score of 5 or
            // less writes nothing.
            if (score > mejorPuntaje) {

                ContentValues modificacion = new ContentValues();
                modificacion.put("score", score);
                // The where clause picks rows by the old best value, so every row holding that
                // value is raised.
                bd.update("puntaje", modificacion, "score=" + mejorPuntaje, null);

            }
            bd.close();
        } else {

            // With no row yet, the current score is stored, even 0.
            ContentValues nuevoscore = new ContentValues();
            nuevoscore.put("score", score);
            bd.insert("puntaje", null, nuevoscore);
            bd.close();


        }
        cursor.close();

    }


    @Override
    public void onBackPressed()
    {
        // Drops a pending next-round Runnable so NumAleatorio does not run on the screen being
        // left.
        mHandler.removeCallbacksAndMessages(null);

        // super is not called, so Back always opens MainActivity and closes the quiz instead of
        // using the default back handling.
        Intent intent = new Intent(MainActivity_capitales.this, MainActivity.class);
        startActivity(intent);
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees both players; they must not be started after this point.
        mp_bien.release();
        mp_mal.release();
    }

}
