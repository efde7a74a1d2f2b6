/*
 * Runs a ten-question quiz in which each round shows one map image and four buttons labelled with
 * names, one of which matches the image. NumAleatorio picks the image from the score, builds four
 * consecutive candidate indexes around it, shuffles them and stores each button's value. resp1 to
 * resp4 compare the tapped value with respuesta. A right answer adds a point and, after a 500 ms
 * delay, loads the next round, while a wrong one costs a life. BaseDeDatos keeps the best score in
 * the puntaje table after each answer, and reaching ten points or losing three lives moves on to
 * MainActivity3_nivel3 with the score.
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

import com.bumptech.glide.Glide;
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

public class MainActivity2_nivel1 extends AppCompatActivity
{


    private ImageView iv_mapa;
    private Button r1,r2,r3,r4;
    private TextView tv_score, tv_resp2;
    private ImageView iv_vidas;
    /**
     * Runs the delayed next-round tasks on the main thread; onBackPressed clears it so no pending
     * round starts after leaving.
     */
    private Handler mHandler = new Handler();
    // True from a right answer until its next question loads: taps in between are ignored.
    private boolean esperando;
    /**
     * mp_bien and mp_mal are made in onCreate and released in onDestroy.
     */
    private MediaPlayer mp,mp_bien,mp_mal;

    //VARIABLES GLOBALES
    int score, max, min,respuesta,suma,respuesta1,respuesta2,respuesta3,respuesta4,numAleatorio1,numAleatorio2,numAleatorio3,Sierra=1,iteracion=10,vidas =3;
    /**
     * Set only when a transition to MainActivity3_nivel3 is built, from score and Sierra.
     */
    String string_score,string_Sierra;
    /**
     * Drawable resource names looked up by name; NumAleatorio only reads the first ten as map
     * images.
     */
    String[] imagenes = {"azuay","bolivar", "canar","carchi","cotopaxi","chimborazo","imbabura","loja","pichincha","tungurahua","Los Rios"};
    /**
     * Button labels, indexed like imagenes. Index 10 can appear as an option because the candidate
     * range for the last question reaches it.
     */
    String[] provincias = {"azuay","bolívar","cañar","carchi","cotopaxi","chimborazo","imbabura","loja","pichincha","tungurahua","Los Ríos"};

    private AdView mAdView;

    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_activity2_nivel1);

        //inicializar el SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        //Pasar la multiID para AdView
        AdView mAdViewA = new AdView(this);
        mAdViewA.setAdSize(AdSize.BANNER);
        mAdViewA.setAdUnitId("BANNER_AD_UNIT_ID");

        //Anuncio de Google
        mAdView = findViewById(R.id.adView);
        // Loads a banner ad into the AdView taken from the layout.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //REFERENCIAR
        tv_score=findViewById(R.id.tv_score);
        tv_score.setText("Score: 0");
        iv_vidas=findViewById(R.id.iv_vidas);
        iv_mapa=findViewById(R.id.iv_mapa2);
        r1=findViewById(R.id.resp1);
        r2=findViewById(R.id.resp2);
        r3=findViewById(R.id.resp3);
        r4=findViewById(R.id.resp4);

        //re-establecer color original
        r1.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
        // The four buttons get the neutral color that each new round restores after a correct
        // answer.
        r2.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
        r3.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
        r4.setBackgroundColor(Color.parseColor("#ffd6d7d7"));

        //logo aplicacion
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher);

        mp_bien=MediaPlayer.create(this,R.raw.correcto);
        mp_mal=MediaPlayer.create(this,R.raw.incorrecto);

        // Shows the first round; with score 0 this lowers iteracion to 9, which picks image index
        // 0.
        NumAleatorio();
    }

    /**
     * Plays the transla animation on all four buttons when a right answer is tapped; transla2
     * plays as the next round appears.
     */
    public void transla()
    {
        Animation anim= AnimationUtils.loadAnimation(this,R.anim.transla);
        r1.startAnimation(anim);
        r2.startAnimation(anim);
        r3.startAnimation(anim);
        r4.startAnimation(anim);
    }

    public void transla2()
    {
        Animation anim2= AnimationUtils.loadAnimation(this,R.anim.transla2);
        r1.startAnimation(anim2);
        r2.startAnimation(anim2);
        r3.startAnimation(anim2);
        r4.startAnimation(anim2);
    }

    /**
     * Handles a tap on the first button. resp2 to resp4 are the same with their own button and
     * stored value, so a change to the answer flow has to be made in all four.
     */
    public void resp1(View view)
    {
        // Ignores taps during the 500 ms pause after a right answer, so a double tap cannot score
        // twice for one round.
        if (esperando) return;
        if (respuesta == respuesta1)
        {
            r1.setBackgroundColor(Color.CYAN);
            mp_bien.start();
            score++;
            tv_score.setText("Score: "+ score);
            transla();
            esperando = true;
            // The delay lets the color and animation show before NumAleatorio replaces the labels;
            // clearing esperando first reopens input for the new round.
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    esperando = false;
                    transla2();
                    NumAleatorio();
                    r1.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    r2.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    r3.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    r4.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    // Saves the best score after the round change; when score has reached 10,
                    // NumAleatorio has already started the next screen by this point.
                    BaseDeDatos();
                }
            }, 500);
        }
        else
        {
            // The red color stays until the next right answer, whose delayed task resets all four
            // buttons.
            r1.setBackgroundColor(Color.RED);
            mp_mal.start();
            vidas--;
            // Saves the best score even on a miss, before the lives check may leave this screen.
            BaseDeDatos();
            // With vidas starting at 3, the first miss reaches case 2, the second case 1 and the
            // third case 0, which ends the game.
            switch (vidas)
            {
                case 0:
                    Toast toast = Toast.makeText(this,"Has perdido todas tus vidas", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP,0,180);
                    toast.show();

                    // Passes score and Sierra as strings, the same extras NumAleatorio sends when
                    // ten points are reached.
                    Intent i = new Intent(this, MainActivity3_nivel3.class);
                    string_score=String.valueOf(score);
                    string_Sierra=String.valueOf(Sierra);
                    i.putExtra("Sierra",string_Sierra);
                    i.putExtra("score",string_score);
                    startActivity(i);
                    finish();
                    break;
                case 1:
                    Toast toast2 = Toast.makeText(this,"Te queda 1 vida", Toast.LENGTH_SHORT);
                    toast2.setGravity(Gravity.TOP,0,180);
                    toast2.show();
                    iv_vidas.setImageResource(R.drawable.unavida);
                    break;
                case 2:
                    Toast toast3 = Toast.makeText(this,"Te quedan 2 vidas", Toast.LENGTH_SHORT);
                    toast3.setGravity(Gravity.TOP,0,180);
                    toast3.show();
                    iv_vidas.setImageResource(R.drawable.dosvidas);
                    break;
                case 3:
                    iv_vidas.setImageResource(R.drawable.tresvidas);
                default:
                    break;
            }
        }
    }

    /**
     * Same as resp1 for the second button, whose value respuesta2 comes from opciones[3].
     */
    public void resp2(View view)
    {
        if (esperando) return;
        if (respuesta == respuesta2)
        {
            r2.setBackgroundColor(Color.CYAN);
            mp_bien.start();
            score++;
            tv_score.setText("Score: "+ score);
            transla();
            esperando = true;
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    esperando = false;
                    transla2();
                    NumAleatorio();
                    r1.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    r2.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    r3.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    r4.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    BaseDeDatos();
                }
            }, 500);
        }
        else
        {
            r2.setBackgroundColor(Color.RED);
            mp_mal.start();
            vidas--;
            BaseDeDatos();
            switch (vidas)
            {
                case 0:
                    Toast toast = Toast.makeText(this,"Has perdido todas tus vidas", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP,0,180);
                    toast.show();
                    Intent i = new Intent(this, MainActivity3_nivel3.class);
                    string_score=String.valueOf(score);
                    string_Sierra=String.valueOf(Sierra);
                    i.putExtra("Sierra",string_Sierra);
                    i.putExtra("score",string_score);
                    startActivity(i);
                    finish();
                    break;
                case 1:
                    Toast toast2 = Toast.makeText(this,"Te queda 1 vida", Toast.LENGTH_SHORT);
                    toast2.setGravity(Gravity.TOP,0,180);
                    toast2.show();
                    iv_vidas.setImageResource(R.drawable.unavida);
                    break;
                case 2:
                    Toast toast3 = Toast.makeText(this,"Te quedan 2 vidas", Toast.LENGTH_SHORT);
                    toast3.setGravity(Gravity.TOP,0,180);
                    toast3.show();
                    iv_vidas.setImageResource(R.drawable.dosvidas);
                    break;
                case 3:
                    iv_vidas.setImageResource(R.drawable.tresvidas);
                default:
                    break;
            }
        }
    }

    /**
     * Same as resp1 for the third button, compared with respuesta3 from opciones[1].
     */
    public void resp3(View view)
    {
        if (esperando) return;
        if (respuesta == respuesta3)
        {
            r3.setBackgroundColor(Color.CYAN);
            mp_bien.start();
            score++;
            tv_score.setText("Score: "+ score);
            transla();
            esperando = true;
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    esperando = false;
                    transla2();
                    NumAleatorio();
                    r1.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    r2.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    r3.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    r4.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    BaseDeDatos();
                }
            }, 500);
        }
        else
        {
            r3.setBackgroundColor(Color.RED);
            mp_mal.start();
            vidas--;
            BaseDeDatos();
            switch (vidas)
            {
                case 0:
                    Toast toast = Toast.makeText(this,"Has perdido todas tus vidas", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP,0,180);
                    toast.show();
                    Intent i = new Intent(this, MainActivity3_nivel3.class);
                    string_score=String.valueOf(score);
                    string_Sierra=String.valueOf(Sierra);
                    i.putExtra("Sierra",string_Sierra);
                    i.putExtra("score",string_score);
                    startActivity(i);
                    finish();
                    break;
                case 1:
                    Toast toast2 = Toast.makeText(this,"Te queda 1 vida", Toast.LENGTH_SHORT);
                    toast2.setGravity(Gravity.TOP,0,180);
                    toast2.show();
                    iv_vidas.setImageResource(R.drawable.unavida);
                    break;
                case 2:
                    Toast toast3 = Toast.makeText(this,"Te quedan 2 vidas", Toast.LENGTH_SHORT);
                    toast3.setGravity(Gravity.TOP,0,180);
                    toast3.show();
                    iv_vidas.setImageResource(R.drawable.dosvidas);
                    break;
                case 3:
                    iv_vidas.setImageResource(R.drawable.tresvidas);
                default:
                    break;
            }
        }
    }

    /**
     * Same as resp1 for the fourth button, compared with respuesta4 from opciones[2].
     */
    public void resp4(View view)
    {
        if (esperando) return;
        if (respuesta == respuesta4)
        {
            r4.setBackgroundColor(Color.CYAN);
            mp_bien.start();
            score++;
            tv_score.setText("Score: "+ score);
            transla();
            esperando = true;
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    esperando = false;
                    transla2();
                    NumAleatorio();
                    r1.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    r2.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    r3.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    r4.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    BaseDeDatos();
                }
            }, 500);
        }
        else
        {
            r4.setBackgroundColor(Color.RED);
            mp_mal.start();
            vidas--;
            BaseDeDatos();
            switch (vidas)
            {
                case 0:
                    Toast toast = Toast.makeText(this,"Has perdido todas tus vidas", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP,0,180);
                    toast.show();
                    Intent i = new Intent(this, MainActivity3_nivel3.class);
                    string_score=String.valueOf(score);
                    string_Sierra=String.valueOf(Sierra);
                    i.putExtra("Sierra",string_Sierra);
                    i.putExtra("score",string_score);
                    startActivity(i);
                    finish();
                    break;
                case 1:
                    Toast toast2 = Toast.makeText(this,"Te queda 1 vida", Toast.LENGTH_SHORT);
                    toast2.setGravity(Gravity.TOP,0,180);
                    toast2.show();
                    iv_vidas.setImageResource(R.drawable.unavida);
                    break;
                case 2:
                    Toast toast3 = Toast.makeText(this,"Te quedan 2 vidas", Toast.LENGTH_SHORT);
                    toast3.setGravity(Gravity.TOP,0,180);
                    toast3.show();
                    iv_vidas.setImageResource(R.drawable.dosvidas);
                    break;
                case 3:
                    iv_vidas.setImageResource(R.drawable.tresvidas);
                default:
                    break;
            }
        }
    }

    /**
     * Builds one round, or ends the quiz once score reaches 10. It must be called once per right
     * answer so that iteracion and score stay in step.
     */
    public void NumAleatorio()
    {
        if(score<10)
        {
            //ASIGNAR NUMERO
            final int[] vector={ 0,1,2,3,4,5,6,7,8,9};
            iteracion--;
            // iteracion starts at 10 and drops once per round, so after the decrement it equals 9
            // minus score. The switch picks index 9 minus iteracion: after three right answers
            // iteracion is 6 and vector[3] gives index 3, so images come in array order.
            switch (iteracion)
            {
                case 0: numAleatorio1=vector[9];
                    break;
                case 1: numAleatorio1=vector[8];
                    break;
                case 2: numAleatorio1=vector[7];
                    break;
                case 3: numAleatorio1=vector[6];
                    break;
                case 4: numAleatorio1=vector[5];
                    break;
                case 5: numAleatorio1=vector[4];
                    break;
                case 6: numAleatorio1=vector[3];
                    break;
                case 7: numAleatorio1=vector[2];
                    break;
                case 8: numAleatorio1=vector[1];
                    break;
                case 9: numAleatorio1=vector[0];
                    break;
            }

            // Only the index equal to numAleatorio1 loads its image and sets respuesta, so
            // respuesta equals numAleatorio1 after the loop; getIdentifier runs for all ten names.
            for (int i = 0; i < 10; i++)
            {
                int idDrawableImagen = getResources().getIdentifier(imagenes[i], "drawable", getPackageName());
                if (numAleatorio1 == i)
                {
                    Glide.with(this)
                            .load(idDrawableImagen)
                            .into(iv_mapa);
                    respuesta = i;
                }
            }

            //ASIGNAR RANGO
            Set<Integer> conjunto=new HashSet<Integer>();
            // Chooses four consecutive indexes that contain respuesta. For respuesta 8, min 6 and
            // max 10 make nextInt(4) give 6 to 9, and respuesta 9 gives 7 to 10, the last index of
            // provincias. Below 7, respuesta 3 gives 3 to 6.
            if(respuesta>=7)
            {
                max = respuesta + 2;
                min = respuesta - 2;


                for (int i = 1; i < 5; i++)
                {
                    boolean res = false;
                    // Redraws until a value not yet in the set appears; since the range holds
                    // exactly four values and four are needed, the set ends with all of them.
                    while (!res)
                    {
                        int number = min + (new Random()).nextInt(max - min);
                        if (!conjunto.contains(number))
                        {
                            conjunto.add(number);
                            res = true;
                        }
                    }
                }
            }
            else
            {
                max = respuesta + 4;
                min = respuesta;

                for (int i = 1; i < 5; i++)
                {
                    boolean res = false;
                    while (!res)
                    {
                        int number = min + (new Random()).nextInt(max - min);
                        if (!conjunto.contains(number))
                        {
                            conjunto.add(number);
                            res = true;
                        }
                    }
                }
            }

            //CARGAR RESPUESTAS
            int[] opciones=new int[conjunto.size()];
            // Copies the four set values into an array so they can be shuffled by index.
            Iterator<Integer> i= conjunto.iterator();
            int ix=0;
            while(i.hasNext())
            {
                opciones[ix]=i.next();
                ix++;
            }

            //DESORDENAR RESPUESTAS OBTENIDAS
            Random rn = new Random();
            // Swaps each position with a random one; the fixed mapping below then pairs each
            // button's label and stored value from the same array slot.
            for (int i2 = 0; i2 < opciones.length; i2++)
            {
                int randomIndexToSwap = rn.nextInt(opciones.length);
                int temp = opciones[i2];
                opciones[i2] = opciones[randomIndexToSwap];
                opciones[randomIndexToSwap] = temp;
            }
            // r1 takes slot 0, r2 slot 3, r3 slot 1 and r4 slot 2. Each button's text and
            // respuesta value use the same slot, which is what keeps the check in resp1 to resp4
            // correct.
            respuesta1=opciones[0];
            respuesta2=opciones[3];
            respuesta3=opciones[1];
            respuesta4=opciones[2];

            r1.setText(provincias[opciones[0]]);
            r3.setText(provincias[opciones[1]]);
            r4.setText(provincias[opciones[2]]);
            r2.setText(provincias[opciones[3]]);
            }
        else
            {
            // Reached when score is 10, after the tenth right answer; the next screen gets the
            // score and Sierra as strings.
            Intent i = new Intent(this, MainActivity3_nivel3.class);
            string_score=String.valueOf(score);
            string_Sierra=String.valueOf(Sierra);
            i.putExtra("Sierra",string_Sierra);
            i.putExtra("score",string_score);
            startActivity(i);
            finish();
        }
    }

    /**
     * Keeps one best score: it reads the row with the highest score and raises it if the current
     * score is higher, or inserts the current score into an empty table. A fresh helper and
     * database are opened on every call, and the database is closed in both branches.
     */
    public void BaseDeDatos()
    {
        AdminSQliteOpenHelper admin = new AdminSQliteOpenHelper(this , "BD",null, 1);
        final SQLiteDatabase db = admin.getWritableDatabase();

        Cursor fila = db.rawQuery("select * from puntaje where score=(select max(score) from puntaje)",null);
        if(fila.moveToFirst())
        {
            String puntaje = fila.getString(0);
            // Column 0 is score because select * returns columns in the table's order, score then
            // nombre.
            int mejorPuntaje=Integer.parseInt(puntaje);
            if(score>mejorPuntaje)
            {
                ContentValues re = new ContentValues();
                re.put("score", score);
                // Updates every row whose score equals the old best: for best 4 and score 5 the
                // row becomes 5, while a score of 4 or less changes nothing.
                db.update("puntaje", re, "score="+ mejorPuntaje, null);
            }
            db.close();
        }
        else
        {
            ContentValues re = new ContentValues();
            re.put("score", score);
            // The inserted row has only score; nombre is left unset.
            db.insert("puntaje", null, re);
            db.close();
        }
        fila.close();
    }

    public void onBackPressed()
    {
        // Drops any pending next-round task so it cannot load a round or start the result screen
        // after the menu is opened.
        mHandler.removeCallbacksAndMessages(null);
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases both players created in onCreate.
        mp_bien.release();
        mp_mal.release();
    }

}
