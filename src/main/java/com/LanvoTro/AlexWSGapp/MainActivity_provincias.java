/*
 * Runs a 24-question quiz that shows a provincial capital and four province buttons, exactly one
 * of them right. onCreate sets up the views and sounds, then calls NumAleatorio for the first
 * question. Each button handler compares the index stored for its button with respuesta. A right
 * answer raises score, saves the best score through BaseDeDatos and loads the next question after
 * 500 ms. A wrong answer costs one of three lives. Twenty-four right answers, or losing every
 * life, sends the score to MainActivity3_nivel3 and closes this screen.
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

public class MainActivity_provincias extends AppCompatActivity {
    private TextView capitales;
    private TextView tv_score;
    private TextView tv_resp2;
    /**
     * Created with the activity, so it posts the delayed next-question step back to the UI thread.
     * onBackPressed clears it so no queued step runs after leaving.
     */
    private Handler mHandler = new Handler();
    // True from a right answer until its next question loads: taps in between are ignored.
    private boolean esperando;
    /**
     * The four answer buttons. r1 to r4 pair with respuesta1 to respuesta4, which hold the
     * province index each button shows.
     */
    private Button r1;
    private Button r2;
    private Button r3;
    private Button r4;
    private MediaPlayer mp;
    /**
     * mp_bien plays on a right tap and mp_mal on a wrong one. Both are created once and released
     * in onDestroy.
     */
    private MediaPlayer mp_bien;
    private MediaPlayer mp_mal;
    private ImageView iv_mapa;
    /**
     * Shows how many lives are left. It changes only on a wrong tap.
     */
    private ImageView iv_vidas;

    /**
     * Not random: NumAleatorio sets it to 23 minus iteracion, so capitals are asked in ciudades
     * order.
     */
    int numAleatorio1;

    /**
     * Sent as the string "1" under the key PROVINCIAS to MainActivity3_nivel3 whenever the game
     * ends.
     */
    int PROVINCIAS =1;

    /**
     * Index of the right answer for the current question. It indexes both ciudades and provincias,
     * so the right button text is provincias[respuesta].
     */
    int respuesta;
    /**
     * respuesta1 to respuesta4 are the province indices shown on r1 to r4. A tap is right when its
     * value equals respuesta.
     */
    int respuesta1;
    int respuesta2;
    int respuesta3;
    int respuesta4;

    /**
     * Counts down from 24. NumAleatorio pre-decrements it, so the first question uses 23, which
     * maps to indices[0].
     */
    int iteracion=24;

    int min;
    int max;
    /**
     * Lives left. Each wrong tap takes one, and reaching 0 ends the game.
     */
    int vidas = 3;
    /**
     * Right answers so far. A question advances only on a right answer, so this also counts the
     * questions passed, and 24 ends the quiz.
     */
    int score;
    int numAleatorio3;
    int suma;

    String string_score;
    String string_score2;
    String string_PROVINCIAS;
    /**
     * The banner from the layout, which receives the ad request in onCreate.
     */
    private AdView mAdView;

    /**
     * Parallel arrays: ciudades[i] is the capital asked and provincias[i] is the province shown on
     * a button. Index 24 is never asked but can still be offered: respuesta 23 yields options
     * 21..24. So both arrays need 25 entries in the same order.
     */
    String [] ciudades= {"Guayaquil","Puyo","Zamora","Francisco de Orellana","Tena",
            "Pto.Baquerizo Moreno", "Esmeraldas", "Babahoyo",  "Santa Elena", "Cuenca","Guaranda", "Azogues","Tulcán",
            "Latacunga","Machala","Santo Domingo","Portoviejo", "Riobamba" ,"Ibarra","Loja",   "Quito", "Ambato", "Macas",
            "Nueva Loja","Portoviejo"};
    String [] provincias= {"Guayas","Pastaza","Zamora Chinchipe","Orellana","Napo",
            "Galápagos","Esmeraldas","Los Ríos","Santa Elena","Azuay","Bolívar","Cañar","Carchi","Cotopaxi","El Oro",
            "Sto. Dgo. Tsáchilas","Manabí","Chimborazo","Imbabura","Loja","Pichincha","Tungurahua","Morona Santiago",
            "Sucumbíos","Manabí"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_provincias);

        // Starts the Mobile Ads SDK with an empty completion callback. The ad request below is
        // made without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        mAdView = findViewById(R.id.adView);
        // A default request with no extra targeting, loaded into the layout banner.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        tv_score=findViewById(R.id.tv_score);
        // Uses the same "Score: " format that the answer handlers write.
        tv_score.setText("Score: 0");
        iv_vidas=findViewById(R.id.iv_vidas);

        capitales=findViewById(R.id.capitales);

        r1=findViewById(R.id.resp1);
        r2=findViewById(R.id.resp2);
        r3=findViewById(R.id.resp3);
        r4=findViewById(R.id.resp4);

        // Buttons start grey, and the delayed step after each right answer restores this same
        // colour, so the two values must stay equal.
        r1.setBackgroundColor(Color.parseColor("#ffd6d7d7"));//gris
        r2.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
        r3.setBackgroundColor(Color.parseColor("#ffd6d7d7"));//gris
        r4.setBackgroundColor(Color.parseColor("#ffd6d7d7"));//gris

        //agregar icono y mostrarlo
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher);

        // Each player is created once and reused on every answer, so start() replays the same
        // clip.
        mp_bien=MediaPlayer.create(this,R.raw.correcto);
        mp_mal=MediaPlayer.create(this,R.raw.incorrecto);

        // Shows the first question: iteracion drops from 24 to 23, which selects capital index 0.
        NumAleatorio();


    }

    /**
     * Plays the transla animation on all four buttons at once, sharing one Animation object. It
     * runs the moment a right answer is tapped.
     */
    public void transla(){
        Animation transla=AnimationUtils.loadAnimation(this,R.anim.transla);
        r1.startAnimation(transla);
        r2.startAnimation(transla);
        r3.startAnimation(transla);
        r4.startAnimation(transla);

    }

    /**
     * Plays transla2 on all four buttons. It runs inside the delayed step, just before
     * NumAleatorio puts in the new texts.
     */
    public void transla2(){
        Animation transla2=AnimationUtils.loadAnimation(this,R.anim.transla2);
        r1.startAnimation(transla2);
        r2.startAnimation(transla2);
        r3.startAnimation(transla2);
        r4.startAnimation(transla2);
    }


    /**
     * Handles a tap on r1 by comparing respuesta1 with respuesta. resp2 to resp4 repeat these
     * steps for their own button, so a change here must be copied to all four.
     */
    public void resp1(View view){
        // Drops taps during the 500 ms window. Otherwise a second tap could add score again and
        // queue a second NumAleatorio, and each extra call lowers iteracion and skips a question.
        if (esperando) return;

        if(respuesta==respuesta1){
            r1.setBackgroundColor(Color.CYAN);
            mp_bien.start();
            // score is raised before BaseDeDatos, so the saved best already includes this answer.
            score++;
            tv_score.setText("Score: "+score);
            BaseDeDatos();
            transla();

            // Set before posting so every tap during the delay is dropped. The runnable clears it
            // first.
            esperando = true;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    esperando = false;
                    // NumAleatorio may end the game here once score reaches 24: it starts
                    // MainActivity3_nivel3 and finishes this activity.
                    transla2();NumAleatorio();

                    // Resetting all four buttons also clears any red left by earlier wrong taps on
                    // this question.
                    r1.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    r2.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    r3.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    r4.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                }
            }, 500);//0.5 segundos



        }else{
            // A wrong tap keeps the same question and does not set esperando, so the player can
            // keep choosing. The button stays red until the next right answer resets all four.
            r1.setBackgroundColor(Color.RED);mp_mal.start();
            //verifico cantidad de vidas
            vidas=vidas-1;
            // Runs on a miss too, although score has not changed. If the table is still empty, it
            // inserts the first row.
            BaseDeDatos();
            // Example: from 3 lives, the first miss leaves 2 (toast and two-lives image), the
            // second leaves 1, and the third reaches case 0.
            switch (vidas){
                case 0:
                    Toast toast=Toast.makeText(this,"Has perdido todas tus vidas",Toast.LENGTH_SHORT);
                    // Shows the toast near the top, 180 pixels down, so it does not cover the
                    // buttons.
                    toast.setGravity(Gravity.TOP, 0, 180);
                    toast.show();

                    // Game over by lives: score and PROVINCIAS are passed as strings, and finish()
                    // removes the quiz from the back stack.
                    Intent intent2=new Intent(this,MainActivity3_nivel3.class);
                    string_score=String.valueOf(score);
                    string_PROVINCIAS=String.valueOf(PROVINCIAS);
                    intent2.putExtra("PROVINCIAS",string_PROVINCIAS);
                    intent2.putExtra("score",string_score);
                    startActivity(intent2);
                    finish();
                    break;
                case 1:
                    Toast toast1=Toast.makeText(this,"Te queda 1 vida",Toast.LENGTH_SHORT);
                    toast1.setGravity(Gravity.TOP, 0, 180);
                    toast1.show();
                    iv_vidas.setImageResource(R.drawable.unavida);
                    break;
                case 2:
                    Toast toast2=Toast.makeText(this,"Te quedan 2 vidas",Toast.LENGTH_SHORT);
                    toast2.setGravity(Gravity.TOP, 0, 180);
                    toast2.show();
                    iv_vidas.setImageResource(R.drawable.dosvidas);
                    break;
                case 3:iv_vidas.setImageResource(R.drawable.tresvidas);
            }

        }
    }

    /**
     * Same steps as resp1, for r2. r2 shows provincias[s[3]], and respuesta2 was set to s[3], so
     * the check matches what is displayed.
     */
    public void resp2(View view){
        if (esperando) return;
        if(respuesta==respuesta2){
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
                    transla2();NumAleatorio();

                    r1.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    r2.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    r3.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    r4.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                }
            }, 500);//0.5 segundos

        }else {
            r2.setBackgroundColor(Color.RED);
            mp_mal.start();
            //verifico cantidad de vidas
            vidas = vidas - 1;
            BaseDeDatos();
            switch (vidas) {
                case 0:
                    Toast toast = Toast.makeText(this, "Has perdido todas tus vidas", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 0, 180);
                    toast.show();

                    Intent intent2 = new Intent(this, MainActivity3_nivel3.class);
                    string_score = String.valueOf(score);
                    string_PROVINCIAS=String.valueOf(PROVINCIAS);
                    intent2.putExtra("PROVINCIAS",string_PROVINCIAS);
                    intent2.putExtra("score", string_score);
                    startActivity(intent2);
                    finish();
                    break;
                case 1:
                    Toast toast1 = Toast.makeText(this, "Te queda 1 vida", Toast.LENGTH_SHORT);
                    toast1.setGravity(Gravity.TOP, 0, 180);
                    toast1.show();
                    iv_vidas.setImageResource(R.drawable.unavida);
                    break;
                case 2:
                    Toast toast2 = Toast.makeText(this, "Te quedan 2 vidas", Toast.LENGTH_SHORT);
                    toast2.setGravity(Gravity.TOP, 0, 180);
                    toast2.show();
                    iv_vidas.setImageResource(R.drawable.dosvidas);
                    break;
                case 3:
                    iv_vidas.setImageResource(R.drawable.tresvidas);
            }
        }
    }

    /**
     * Same steps as resp1, for r3, whose text and stored index both come from s[1].
     */
    public void resp3(View view){
        if (esperando) return;

        if(respuesta==respuesta3){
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
                    transla2();NumAleatorio();

                    r1.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    r2.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    r3.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    r4.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                }
            }, 500);//0.5 segundos


        }else {
            r3.setBackgroundColor(Color.RED);
            mp_mal.start();

            //verifico cantidad de vidas
            vidas = vidas - 1;
            BaseDeDatos();
            switch (vidas) {
                case 0:
                    Toast toast = Toast.makeText(this, "Has perdido todas tus vidas", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 0, 180);
                    toast.show();

                    Intent intent2 = new Intent(this, MainActivity3_nivel3.class);
                    string_score = String.valueOf(score);
                    string_PROVINCIAS=String.valueOf(PROVINCIAS);
                    intent2.putExtra("PROVINCIAS",string_PROVINCIAS);
                    intent2.putExtra("score", string_score);
                    startActivity(intent2);
                    finish();
                    break;
                case 1:
                    Toast toast1 = Toast.makeText(this, "Te queda 1 vida", Toast.LENGTH_SHORT);
                    toast1.setGravity(Gravity.TOP, 0, 180);
                    toast1.show();
                    iv_vidas.setImageResource(R.drawable.unavida);
                    break;
                case 2:
                    Toast toast2 = Toast.makeText(this, "Te quedan 2 vidas", Toast.LENGTH_SHORT);
                    toast2.setGravity(Gravity.TOP, 0, 180);
                    toast2.show();
                    iv_vidas.setImageResource(R.drawable.dosvidas);
                    break;
                case 3:
                    iv_vidas.setImageResource(R.drawable.tresvidas);
            }
        }
    }

    /**
     * Same steps as resp1, for r4, whose text and stored index both come from s[2].
     */
    public void resp4(View view){
        if (esperando) return;

        if(respuesta==respuesta4){
            r4.setBackgroundColor(Color.CYAN);
            mp_bien.start();
            score++;
            tv_score.setText("Score: "+score);
            BaseDeDatos();
            transla();

            esperando = true;
            // Same 500 ms step as the other handlers. Changing the delay in one handler only would
            // make buttons behave differently.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    esperando = false;
                    transla2();NumAleatorio();

                    r1.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    r2.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    r3.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    r4.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                }
            }, 500);//0.5 segundos

        }else {
            r4.setBackgroundColor(Color.RED);
            mp_mal.start();
            //verifico cantidad de vidas
            vidas = vidas - 1;
            BaseDeDatos();
            switch (vidas) {
                case 0:
                    Toast toast = Toast.makeText(this, "Has perdido todas tus vidas", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 0, 180);
                    toast.show();

                    Intent intent2 = new Intent(this, MainActivity3_nivel3.class);
                    string_score = String.valueOf(score);
                    string_PROVINCIAS=String.valueOf(PROVINCIAS);
                    intent2.putExtra("PROVINCIAS",string_PROVINCIAS);
                    intent2.putExtra("score", string_score);
                    startActivity(intent2);
                    finish();
                    break;
                case 1:
                    Toast toast1 = Toast.makeText(this, "Te queda 1 vida", Toast.LENGTH_SHORT);
                    toast1.setGravity(Gravity.TOP, 0, 180);
                    toast1.show();
                    iv_vidas.setImageResource(R.drawable.unavida);
                    break;
                case 2:
                    Toast toast2 = Toast.makeText(this, "Te quedan 2 vidas", Toast.LENGTH_SHORT);
                    toast2.setGravity(Gravity.TOP, 0, 180);
                    toast2.show();
                    iv_vidas.setImageResource(R.drawable.dosvidas);
                    break;
                case 3:
                    iv_vidas.setImageResource(R.drawable.tresvidas);
            }
        }
    }

    /**
     * Loads the next question or ends the quiz. It picks this turn's capital from iteracion,
     * collects four distinct province indices in a window around respuesta, shuffles them and puts
     * them on the buttons. It is called once from onCreate and once per right answer, so the
     * chosen index always equals the current score.
     */
    public void NumAleatorio(){

        // After 24 right answers, every index from 0 to 23 has been asked, so the else branch ends
        // the quiz instead.
        if(score<24){//24 preguntas, una por cada capital
            int [] indices = new int[]{0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23};
            // iteracion 23..0 maps to indices[0]..indices[23], one step per call.
            switch(--iteracion){
                case 23: numAleatorio1 = indices[0];
                    break;
                case 22: numAleatorio1 = indices[1];
                    break;
                case 21: numAleatorio1 = indices[2];
                    break;
                case 20: numAleatorio1 = indices[3];
                    break;
                case 19: numAleatorio1 = indices[4];
                    break;
                case 18: numAleatorio1 = indices[5];
                    break;
                case 17: numAleatorio1 = indices[6];
                    break;
                case 16: numAleatorio1 = indices[7];
                    break;
                case 15: numAleatorio1 = indices[8];
                    break;
                case 14: numAleatorio1 = indices[9];
                    break;
                case 13: numAleatorio1 = indices[10];
                    break;
                case 12: numAleatorio1 = indices[11];
                    break;
                case 11: numAleatorio1 = indices[12];
                    break;
                case 10: numAleatorio1 = indices[13];
                    break;
                case 9: numAleatorio1 = indices[14];
                    break;
                case 8: numAleatorio1 = indices[15];
                    break;
                case 7: numAleatorio1 = indices[16];
                    break;
                case 6: numAleatorio1 = indices[17];
                    break;
                case 5: numAleatorio1 = indices[18];
                    break;
                case 4: numAleatorio1 = indices[19];
                    break;
                case 3: numAleatorio1 = indices[20];
                    break;
                case 2: numAleatorio1 = indices[21];
                    break;
                case 1: numAleatorio1 = indices[22];
                    break;
                case 0: numAleatorio1 = indices[23];
                    break;
            }

            // Scans 0..23 for numAleatorio1. Only the matching pass sets the label and respuesta,
            // so with no match both keep their old values.
            for(int capital=0; capital<=23; capital++) {
                String ciudad=ciudades[capital];
                if(numAleatorio1==capital){
                    capitales.setText(ciudad);
                    respuesta=capital;
                }
            }

            // Collects four distinct province indices, including respuesta.
            Set<Integer> set = new HashSet<>();

            // From 7 up, nextInt(4) adds 0 to 3 to min, so the window is respuesta-2 to
            // respuesta+1. Example: respuesta 10 gives 8, 9, 10 and 11. The window holds exactly
            // four numbers, so the four picks take all of them and the right answer is always
            // offered.
            if(respuesta>=7){
                max=respuesta+2;
                min=respuesta-2;
                for(int y=1;y<5;y++)
                {
                    boolean repetido = false;
                    // Redraws until it gets a value not yet in the set. On the last pick only one
                    // of the four values is left, which takes four draws on average.
                    while (!repetido) {
                        Random r = new Random();
                        int num = min + r.nextInt(max - min);
                        if (!set.contains(num)) {
                            set.add(num); repetido = true;
                        }
                    }
                }

            }else{
                // Below 7, the window is respuesta to respuesta+3, so no index drops under 0.
                // Example: respuesta 0 gives 0, 1, 2 and 3.
                max=respuesta+4;   min=respuesta;
                for(int y=1;y<5;y++)
                {
                    boolean repetido = false;
                    while (!repetido) {
                        Random r = new Random();
                        int num = min + r.nextInt(max - min);
                        if (!set.contains(num)) {
                            set.add(num); repetido = true;
                        }
                    }
                }
            }


            // Copies the set into an array so positions can be shuffled. The set always holds four
            // values here.
            int[] s = new int[set.size()];
            Iterator<Integer> iterator = set.iterator();
            int counter = 0;
            while (iterator.hasNext()) {
                s[counter++] = iterator.next();
            }

                // mezclar las opciones
                Random rgen = new Random();
                // Swaps each slot with a random slot, possibly itself, so the right answer can
                // land on any button.
                for (int i = 0; i < s.length; i++) {
                    int randomPosition = rgen.nextInt(s.length);
                    int temp = s[i];
                    s[i] = s[randomPosition];
                    s[randomPosition] = temp;
                }

                    // The order s[0], s[3], s[1], s[2] matches the button texts below. Each
                    // button's stored index is the province it shows, which is what the resp
                    // handlers compare.
                    respuesta1 = s[0];
                    respuesta2 = s[3];
                    respuesta3 = s[1];
                    respuesta4 = s[2];

                r1.setText(provincias[s[0]]);
                r3.setText(provincias[s[1]]);
                r4.setText(provincias[s[2]]);
                r2.setText(provincias[s[3]]);

        }else{
            // Reached on the call after the 24th right answer: score and PROVINCIAS are sent to
            // MainActivity3_nivel3, and this activity finishes.
            Intent intent3=new Intent(this,MainActivity3_nivel3.class);
            string_score=String.valueOf(score);
            string_PROVINCIAS=String.valueOf(PROVINCIAS);
            intent3.putExtra("PROVINCIAS", string_PROVINCIAS);
            intent3.putExtra("score", string_score);
            startActivity(intent3);
            finish();
        }
    }

    /**
     * Keeps the highest score in the puntaje table of database BD, and is called after every
     * answer. With no rows it inserts the current score. If the current score is higher than the
     * stored best, it overwrites that best. Example: best 10 and score 11 update the row to 11;
     * score 7 changes nothing.
     */
    public void BaseDeDatos(){
        //se crean las variables
        AdminSQliteOpenHelper admin = new AdminSQliteOpenHelper(this,"BD",null,1);
        SQLiteDatabase bd = admin.getWritableDatabase();
        // The subquery returns the maximum, so fila holds only the rows tied for the best score,
        // or none when the table is empty.
        Cursor fila = bd.rawQuery("select * from puntaje where score=(select max(score) from puntaje)",null);

        //si encuentra datos en la tabla, se compara el puntaje y se cierra la BD
        if (fila.moveToFirst()) {
            // Reads the first column of the first row as the best score.
            int mejorPuntaje=Integer.parseInt(fila.getString(0));//instruccion para convertir un String en un int
            //para que se actualicen los datos
            if(score>mejorPuntaje){
                ContentValues registro = new ContentValues();
                registro.put("score",score);

                // The where clause matches every row equal to the old best, so tied rows are all
                // raised together.
                bd.update("puntaje",registro,"score="+mejorPuntaje,null);
            }
            bd.close();

        } else {//si no encuenta registros almacena los datos
            ContentValues registro = new ContentValues();
            registro.put("score",score);

            bd.insert("puntaje",null,registro);
            bd.close();
        }
        // Closed after the database in both branches, since fila came from bd.
        fila.close();
    }

    @Override
    public void onBackPressed() {//método para manejar el botón atrás
        // Drops a pending next-question step. Without this it could run after finish(), call
        // NumAleatorio and possibly start MainActivity3_nivel3.
        mHandler.removeCallbacksAndMessages(null);
        // Returns to MainActivity and finishes, so back does not leave the quiz waiting
        // underneath.
        Intent rv_principal=new Intent(this,MainActivity.class);
        startActivity(rv_principal);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees both players created in onCreate. Neither is used after this point.
        mp_bien.release();
        mp_mal.release();
    }
}
