/*
 * Runs a seven-question quiz in which each question shows a map image and four labelled buttons,
 * one of which matches the image. NumAleatorio loads the next image in a fixed order and fills the
 * buttons, resp1 to resp4 judge a tap against respuesta, and BaseDeDatos raises the stored best
 * score after every tap. A right answer adds a point and loads the next question after 500 ms, and
 * a wrong one costs one of three lives while keeping the same question. The round ends at 7 points
 * or 0 lives, both handing the score and a Costa marker to MainActivity3_nivel3.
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

public class MainActivity4_costa extends AppCompatActivity {

    //iteraciones
    int iteracion=7;
    /**
     * Lives left; a wrong tap decrements it before the switch, and reaching 0 in any resp handler
     * ends the round.
     */
    int vidas=3;

    /**
     * Comes from the iteracion countdown, which starts at 7, is 6 on the first question and 0 on
     * the seventh.
     */
    int numAleatorio1;
    /**
     * respuesta is the index of the image shown; respuesta1 to respuesta4 are the provincias
     * indices written on re1 to re4, so a tap is right exactly when they are equal.
     */
    int respuesta,respuesta1,respuesta2,respuesta3,respuesta4;
    //imagenes de mapas
    private ImageView iv_mapa2,iv_vidas;
    //nombres de las acciones y respuestas
    private Button re1,re2,re3,re4;
    //score
    private TextView tv_score,tv_resp2;
    /**
     * Count of right answers; BaseDeDatos compares it with the stored maximum, and NumAleatorio
     * ends the round once it reaches 7.
     */
    int score;
    private MediaPlayer mp,mp_bien,mp_mal;
    // Instantiate a Handler object
    private Handler mHandler= new Handler();
    // True from a right answer until its next question loads: taps in between are ignored.
    private boolean esperando;
    /**
     * Bounds of the option range set in NumAleatorio: draws fall from min up to max-1.
     */
    int min;
    int max;
    private AdView mAdView;

    /**
     * imagenes holds drawable names resolved with getIdentifier, and provincias holds the matching
     * button labels, index for index. Options reach respuesta+3, so with answers up to 6 both
     * arrays need at least 10 entries.
     */
    String [] imagenes={"guayas","esmeraldas","el_oro","sto_dgo_tsachilas","manabi","los_rios","santa_elena","loja","pichincha","tungurahua","Los Rios"};
    String [] provincias={"guayas","esmeraldas","el oro","sto. dgo. tsáchilas","manabí","los ríos","santa elena","loja","pichincha","tungurahua","Los Ríos"};

    /**
     * Sent as the string 1 under the Costa extra, which MainActivity3_nivel3 checks to reopen this
     * quiz.
     */
    int Costa=1;
    String string_Costa,string_score,string_score2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_activity4_costa);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The banner request is loaded into the adView declared in the layout.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //score
        tv_score=findViewById(R.id.tv_score);
        tv_score.setText("Score: 0");

        //vidas y mapa del Ecuador
        iv_vidas=findViewById(R.id.iv_vidas);
        iv_mapa2=findViewById(R.id.iv_mapa2);

        //botones y textview de respuestas
        re1=findViewById(R.id.resp1);
        re2=findViewById(R.id.resp2);
        re3=findViewById(R.id.resp3);
        re4=findViewById(R.id.resp4);

        // Neutral grey that all four buttons return to when each new question loads.
        re1.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
        re2.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
        re3.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
        re4.setBackgroundColor(Color.parseColor("#ffd6d7d7"));

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher);

        mp_bien=MediaPlayer.create(this,R.raw.correcto);
        mp_mal=MediaPlayer.create(this,R.raw.incorrecto);
        // Fills the first question; iteracion drops to 6 inside this call.
        NumAleatorio();
    }

    public void transla(){
        // One Animation instance drives all four buttons so they move in step; transla runs on a
        // right answer and transla2 when the next question appears.
        Animation animationTraslate= AnimationUtils.loadAnimation(this,R.anim.transla);
        re1.startAnimation(animationTraslate);
        re2.startAnimation(animationTraslate);
        re3.startAnimation(animationTraslate);
        re4.startAnimation(animationTraslate);
    }
    public void transla2(){
        Animation animationTraslate2= AnimationUtils.loadAnimation(this,R.anim.transla2);
        re1.startAnimation(animationTraslate2);
        re2.startAnimation(animationTraslate2);
        re3.startAnimation(animationTraslate2);
        re4.startAnimation(animationTraslate2);
    }

    /**
     * resp1 to resp4 match each other except for the button they colour and the respuesta field
     * they test. In the lives switch, 2 and 1 show a toast and change the lives image, and 0 hands
     * off to the result screen.
     */
    public void resp1(View v){
        if (esperando) return;
        if (respuesta==respuesta1){
            re1.setBackgroundColor(Color.CYAN);
            mp_bien.start();
            // score rises before BaseDeDatos so the stored best can follow at once; with 4 stored,
            // the fifth right answer updates it to 5.
            score=score+1;
            tv_score.setText("Score: "+this.score);
            BaseDeDatos();
            transla();
            // Set before posting, so any tap during the 500 ms wait is dropped by the check at the
            // top of each handler.
            esperando = true;
            // Runs on the main thread after 500 ms; it clears esperando first so the new question
            // accepts taps.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    esperando = false;
                    transla2();
                    // Loads the next question before the colours reset; once score is 7 this call
                    // starts the result screen instead.
                    NumAleatorio();

                    re1.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    re2.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    re3.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    re4.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                }
            }, 500); // retraso en mili segundos entre imagen y texto
        }
        else {
            // The question does not change after a wrong tap, and this button stays red until a
            // right answer's delayed reset.
            re1.setBackgroundColor(Color.RED);
            mp_mal.start();
            vidas=vidas-1;
            // score is unchanged here, so this call only matters while the table is empty, when it
            // inserts the current score.
            BaseDeDatos();
            switch (vidas){
                case 3:
                    iv_vidas.setImageResource(R.drawable.tresvidas);
                    break;
                case 2:
                    Toast toast = Toast.makeText(this,"Te quedan 2 vidas", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 0, 180);
                    toast.show();
                    iv_vidas.setImageResource(R.drawable.dosvidas);
                    break;
                case 1:
                    Toast toast2 = Toast.makeText(this,"Te queda 1 vida", Toast.LENGTH_SHORT);
                    toast2.setGravity(Gravity.TOP, 0, 180);
                    toast2.show();
                    iv_vidas.setImageResource(R.drawable.unavida);
                    break;
                case 0:
                    Toast toast3 = Toast.makeText(this,"Has perdido todas tus vidas", Toast.LENGTH_SHORT);
                    toast3.setGravity(Gravity.TOP, 0, 180);
                    toast3.show();
                    // Ending on lives sends the same extras as ending on score, so the result
                    // screen can reopen this quiz. score is below 7 here, because taps are ignored
                    // while a question is pending.
                    Intent i=new Intent(MainActivity4_costa.this,MainActivity3_nivel3.class);
                    string_Costa=String.valueOf(Costa);
                    string_score=String.valueOf(score);
                    i.putExtra("Costa",string_Costa);
                    i.putExtra("score",string_score);
                    startActivity(i);
                    finish();
            }
        }
    }
    public void resp2(View v){
        if (esperando) return;
        if (respuesta==respuesta2){
            re2.setBackgroundColor(Color.CYAN);
            mp_bien.start();
            score=score+1;
            tv_score.setText("Score: "+score);
            BaseDeDatos();
            transla();
            esperando = true;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    esperando = false;
                    transla2();
                    NumAleatorio();

                    re1.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    re2.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    re3.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    re4.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                }
            }, 500); // retraso en mili segundos entre imagen y texto
        }
        else{
            re2.setBackgroundColor(Color.RED);
            mp_mal.start();
            vidas=vidas-1;
            BaseDeDatos();
            switch (vidas){
                case 3:
                    iv_vidas.setImageResource(R.drawable.tresvidas);
                    break;
                case 2:
                    Toast toast = Toast.makeText(this,"Te quedan 2 vidas", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 0, 180);
                    toast.show();
                    iv_vidas.setImageResource(R.drawable.dosvidas);
                    break;
                case 1:
                    Toast toast2 = Toast.makeText(this,"Te queda 1 vida", Toast.LENGTH_SHORT);
                    toast2.setGravity(Gravity.TOP, 0, 180);
                    toast2.show();
                    iv_vidas.setImageResource(R.drawable.unavida);
                    break;
                case 0:
                    Toast toast3 = Toast.makeText(this,"Has perdido todas tus vidas", Toast.LENGTH_SHORT);
                    toast3.setGravity(Gravity.TOP, 0, 180);
                    toast3.show();
                    Intent i=new Intent(MainActivity4_costa.this,MainActivity3_nivel3.class);
                    string_Costa=String.valueOf(Costa);
                    string_score=String.valueOf(score);
                    i.putExtra("Costa",string_Costa);
                    i.putExtra("score",string_score);
                    startActivity(i);
                    finish();
            }
        }

    }

    public void resp3(View v){
        if (esperando) return;
        if (respuesta==respuesta3){
            re3.setBackgroundColor(Color.CYAN);
            mp_bien.start();
            score=score+1;
            tv_score.setText("Score: "+score);
            BaseDeDatos();
            transla();
            esperando = true;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    esperando = false;
                    transla2();
                    NumAleatorio();

                    re1.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    re2.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    re3.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    re4.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                }
            }, 500); // retraso en mili segundos entre imagen y texto
        }
        else{
            re3.setBackgroundColor(Color.RED);
            mp_mal.start();
            vidas=vidas-1;
            BaseDeDatos();
            switch (vidas){
                case 3:
                    iv_vidas.setImageResource(R.drawable.tresvidas);
                    break;
                case 2:
                    Toast toast = Toast.makeText(this,"Te quedan 2 vidas", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 0, 180);
                    toast.show();
                    iv_vidas.setImageResource(R.drawable.dosvidas);
                    break;
                case 1:
                    Toast toast2 = Toast.makeText(this,"Te queda 1 vida", Toast.LENGTH_SHORT);
                    toast2.setGravity(Gravity.TOP, 0, 180);
                    toast2.show();
                    iv_vidas.setImageResource(R.drawable.unavida);
                    break;
                case 0:
                    Toast toast3 = Toast.makeText(this,"Has perdido todas tus vidas", Toast.LENGTH_SHORT);
                    toast3.setGravity(Gravity.TOP, 0, 180);
                    toast3.show();
                    Intent i=new Intent(MainActivity4_costa.this,MainActivity3_nivel3.class);
                    // The extras are put in the other order here, which makes no difference to the
                    // Intent.
                    string_score=String.valueOf(score);
                    string_Costa=String.valueOf(Costa);
                    i.putExtra("score",string_score);
                    i.putExtra("Costa",string_Costa);
                    startActivity(i);
                    finish();
            }
        }
    }

    public void resp4(View v){
        if (esperando) return;
        if (respuesta==respuesta4){
            re4.setBackgroundColor(Color.CYAN);
            mp_bien.start();
            score=score+1;
            tv_score.setText("Score: "+score);
            BaseDeDatos();
            transla();
            esperando = true;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    esperando = false;
                    transla2();
                    NumAleatorio();

                    re1.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    re2.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    re3.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    re4.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                }
            }, 500); // retraso en mili segundos entre imagen y texto
        }
        else{
            re4.setBackgroundColor(Color.RED);
            mp_mal.start();
            vidas=vidas-1;
            BaseDeDatos();
            switch (vidas){
                case 3:
                    iv_vidas.setImageResource(R.drawable.tresvidas);
                    break;
                case 2:
                    Toast toast = Toast.makeText(this,"Te quedan 2 vidas", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 0, 180);
                    toast.show();
                    iv_vidas.setImageResource(R.drawable.dosvidas);
                    break;
                case 1:
                    Toast toast2 = Toast.makeText(this,"Te queda 1 vida", Toast.LENGTH_SHORT);
                    toast2.setGravity(Gravity.TOP, 0, 180);
                    toast2.show();
                    iv_vidas.setImageResource(R.drawable.unavida);
                    break;
                case 0:
                    Toast toast3 = Toast.makeText(this,"Has perdido todas tus vidas", Toast.LENGTH_SHORT);
                    toast3.setGravity(Gravity.TOP, 0, 180);
                    toast3.show();
                    Intent i=new Intent(MainActivity4_costa.this,MainActivity3_nivel3.class);
                    string_Costa=String.valueOf(Costa);
                    string_score=String.valueOf(score);
                    i.putExtra("Costa",string_Costa);
                    i.putExtra("score",string_score);
                    startActivity(i);
                    finish();
            }
        }
    }

    /**
     * Builds one question. It picks the image index, loads that drawable into iv_mapa2 with Glide
     * and stores the index in respuesta. Then it puts four distinct provincias labels, one of them
     * the answer, on the buttons in shuffled order. Once score reaches 7 it starts the result
     * screen instead.
     */
    public void NumAleatorio(){
        // The round ends when score is 7; since wrong taps keep the same question, seven right
        // answers are what move through all seven questions.
        if (score<7) {
            // Maps the countdown to a fixed order, so numAleatorio1 = 6 - iteracion. For example,
            // 6 gives index 0 on the first question. The order is not random despite the name.
            int[] indices = new int[]{0, 1, 2, 3, 4, 5, 6};
            iteracion--;
            switch (iteracion){
                case 6:
                    numAleatorio1=indices[0];
                    break;
                case 5:
                    numAleatorio1=indices[1];
                    break;
                case 4:
                    numAleatorio1=indices[2];
                    break;
                case 3:
                    numAleatorio1=indices[3];
                    break;
                case 2:
                    numAleatorio1=indices[4];
                    break;
                case 1:
                    numAleatorio1=indices[5];
                    break;
                case 0:
                    numAleatorio1=indices[6];
                    break;
            }
            // Looks up each drawable name for indices 0 to 7 but loads only the one at
            // numAleatorio1; getIdentifier returns 0 for a name with no drawable.
            for (int i = 0; i < 8; i++) {
                int imageResource = getResources().getIdentifier(imagenes[i], "drawable", getPackageName());
                if (numAleatorio1 == i) {
                    Glide.with(this)
                            .load(imageResource)
                            .into(iv_mapa2);
                    respuesta = i;
                }
            }
            // cuatro opciones distintas dentro de un rango alrededor de la respuesta
            Set<Integer> opciones1 = new HashSet<>();
            // Options go into a HashSet, which rejects repeats, so each slot below keeps drawing
            // until it gets an unused value. For an answer of 7 or more the range is centred: 8
            // gives min 6 and max 10, so draws fall in 6 to 9.
            if (respuesta >= 7) {
                max = respuesta+2; //num de rango mayor
                min = respuesta-2; //num de rango minimo
                for (int i = 1; i < 5; i++) {
                    boolean encontrado = false;
                    while (!encontrado) {
                        Random random1 = new Random();
                        // nextInt(max-min) returns 0 to max-min-1, and both branches set a span of
                        // 4, so each draw is min to min+3.
                        int opcion = min + random1.nextInt(max-min);
                        if (!opciones1.contains(opcion)) {
                            opciones1.add(opcion);
                            encontrado = true;
                        }
                    }
                }
            } else {

                // Otherwise the range starts at the answer: respuesta 2 gives min 2 and max 6, so
                // draws fall in 2 to 5. Each branch's range holds exactly four values, so four
                // distinct picks take all of them, the answer is always among them, and a free
                // value always remains for the retry loop to find.
                max = respuesta+4;
                min = respuesta;
                for (int i = 1; i < 5; i++) {
                    boolean encontrado = false;
                    while (!encontrado) {
                        Random random1 = new Random();
                        int opcion = min + random1.nextInt(max-min);
                        if (!opciones1.contains(opcion)) {
                            opciones1.add(opcion);
                            encontrado = true;
                        }
                    }
                }
            }

            // tamano is 4 here, which matches the four fixed positions read below.
            int tamano = opciones1.size();
            int[] opciones = new int[tamano];

            int i = 0;
            Iterator<Integer> iterator = opciones1.iterator();
            while (iterator.hasNext()) {
                opciones[i] = iterator.next();
                i++;
            }
            Random rnd = new Random();
            // Swaps each slot with a randomly chosen slot, so the answer can end up on any button.
            for (i = 0; i < tamano; i++) {
                int j = rnd.nextInt(tamano);
                int temp = opciones[i];
                opciones[i] = opciones[j];
                opciones[j] = temp;
            }
            // Positions 0, 3, 1 and 2 go to re1, re2, re3 and re4, and each respuestaN uses the
            // same position as its button's text. The label tapped is therefore the value
            // compared: if opciones[3] equals respuesta, re2 is the right button.
            respuesta1=opciones[0];
            respuesta2=opciones[3];
            respuesta3=opciones[1];
            respuesta4=opciones[2];

            re1.setText(provincias[opciones[0]]);
            re3.setText(provincias[opciones[1]]);
            re4.setText(provincias[opciones[2]]);
            re2.setText(provincias[opciones[3]]);
        }
        else {
            // Reached on the call made after the seventh right answer, so the result screen
            // receives score 7.
            Intent i = new Intent(MainActivity4_costa.this, MainActivity3_nivel3.class);
            string_Costa = String.valueOf(Costa);
            string_score = String.valueOf(score);
            i.putExtra("Costa", string_Costa);
            i.putExtra("score", string_score);
            startActivity(i);
            finish();
        }
    }

    /**
     * Keeps the puntaje table holding the best score. It reads the maximum row, treating column 0
     * as the score, and raises it when the current score is higher; an empty table gets the
     * current score inserted. With 4 stored, score 5 updates the row to 5, while score 3 leaves it
     * unchanged.
     */
    public void BaseDeDatos(){
        AdminSQliteOpenHelper admin=new AdminSQliteOpenHelper(this,"BD",null,1);
        SQLiteDatabase bd=admin.getWritableDatabase();
        String ordenar="select * from puntaje where score=(select max(score) from puntaje)";
        Cursor bdCursor=bd.rawQuery(ordenar,null);
        if (bdCursor.moveToFirst()){
            int recuperado=Integer.parseInt(bdCursor.getString(0));
            if (score>recuperado){
                ContentValues insertar=new ContentValues();
                insertar.put("score",score);
                // The where clause matches the old maximum, so every row holding that value is
                // raised to the new score.
                bd.update("puntaje",insertar,"score="+recuperado,null);
            }
            bd.close();
        }
        else{
            ContentValues insertar=new ContentValues();
            insertar.put("score",score);
            bd.insert("puntaje",null,insertar);
            bd.close();
        }
        bdCursor.close();
    }

    @Override
    public void onBackPressed() {
        // Drops a pending next-question load so it cannot run, and perhaps start the result
        // screen, after the player has gone back to the menu.
        mHandler.removeCallbacksAndMessages(null);
        Intent regresar = new Intent(MainActivity4_costa.this, MainActivity.class);
        startActivity(regresar);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the two sound players created in onCreate.
        mp_bien.release();
        mp_mal.release();
    }
}
