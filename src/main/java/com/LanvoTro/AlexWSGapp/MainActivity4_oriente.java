/*
 * Runs a province map quiz: it shows a map image and four name buttons, counts score and lives,
 * and keeps the best score in a SQLite table. onCreate sets up views, the ad banner and two
 * sounds, then calls NumAleatorio, which writes the right index into respuesta and the index
 * behind each button into respuesta1 to respuesta4. The four respuN tap handlers compare those
 * fields. A right tap scores, saves the best score and, after 500 ms through mHandler, loads the
 * next question, while a wrong tap costs a life and keeps the same question. The game ends on the
 * sixth right answer or the third miss by starting MainActivity3_nivel3 with the score and the
 * Oriente marker as string extras, and back returns to MainActivity.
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

import androidx.appcompat.app.ActionBar;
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

/**
 * Keeps all game state in instance fields that the tap handlers, the delayed runnables and
 * NumAleatorio read and write in turn, always on the main thread.
 */
public class MainActivity4_oriente extends AppCompatActivity {
    private AdView mAdView;

    private TextView tv_score, tv_resp2;
    private ImageView iv_vidas, iv_mapa3;

    private Button res1, res2, res3, res4;

    /**
     * Created while the activity is constructed on the main thread, so the runnables posted to it
     * run on the UI thread and may touch views; onBackPressed clears its queue.
     */
    private Handler mHandler= new Handler();
    // True from a right answer until its next question loads: taps in between are ignored.
    private boolean esperando;
    private MediaPlayer mp_bien;
    private MediaPlayer mp_mal;
    private   MediaPlayer mp;

    /**
     * Index of the province drawn for the current question, taken by NumAleatorio from the
     * iteracion countdown.
     */
    int numAleatorio1;

    int min,max;

    /**
     * respuesta is the index of the province on the map; respuesta1 to respuesta4 hold the index
     * named on each button, and a tap counts as right only when its button's value equals
     * respuesta.
     */
    int respuesta,respuesta1,respuesta2,respuesta3,respuesta4;
    /**
     * Sent as the "Oriente" string extra, "1", each time the game hands over to
     * MainActivity3_nivel3.
     */
    int Oriente =1;
    /**
     * Countdown consumed by NumAleatorio; 6 means no question has been shown yet.
     */
    int iteracion =6;

    /**
     * Lives left; each wrong tap subtracts one and reaching 0 ends the game.
     */
    int vidas=3;
    int score,suma,numAleatorio3;
    String string_score,string_score2;
    String string_Oriente;
    //solo imagenes de
    String[] imagenes={
            "morona_santiago",
            "sucumbios",
            "pastaza",
            "zamora_chinchipe",
            "orellana",
            "napo",
            "guayas",
            "loja",
            "esmeraldas",

    };

    //solo texto de las provincias
    String[] provincias={
            "morona santiago",
            "sucumbíos",
            "pastaza",
            "zamora chinchipe",
            "orellana",
            "napo",
            "guayas",
            "loja",
            "esmeraldas",
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_activity4_oriente);

        //Objetos, sin ello no hay mas servicios
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The ad request is loaded into the banner view declared in the layout.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        tv_score=findViewById(R.id.tv_score);
        tv_score.setText("Score: 0");

        iv_vidas=findViewById(R.id.iv_vidas);
        iv_mapa3=findViewById(R.id.iv_mapa3);

        res1=findViewById(R.id.resp1);
        res2=findViewById(R.id.resp2);
        res3=findViewById(R.id.resp3);
        res4=findViewById(R.id.resp4);

        // All four buttons start with this background, and the delayed step after a right answer
        // restores exactly this color.
        res1.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
        res2.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
        res3.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
        res4.setBackgroundColor(Color.parseColor("#ffd6d7d7"));

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setIcon(R.mipmap.ic_launcher);


        // Each sound player is created once, reused for every answer and released in onDestroy.
        mp_bien=MediaPlayer.create(this,R.raw.correcto);

        mp_mal=MediaPlayer.create(this, R.raw.incorrecto);
        //****************

        NumAleatorio();

    }
    //--- para el cambio de las respuestas
    public void transla()
    {
        // Plays on a right tap, just before the 500 ms wait; one Animation instance is shared by
        // the four buttons so they move together.
        Animation animation= AnimationUtils.loadAnimation(this,R.anim.transla);
        res1.startAnimation(animation);
        res2.startAnimation(animation);
        res3.startAnimation(animation);
        res4.startAnimation(animation);
    }
    public void transla2() {

        // Plays inside the delayed runnable, as the next question's names are put on the buttons.
        Animation animation= AnimationUtils.loadAnimation(this,R.anim.transla2);
        res1.startAnimation(animation);
        res2.startAnimation(animation);
        res3.startAnimation(animation);
        res4.startAnimation(animation);
    }

    //***********

    public void respu1 (View v){
        // Without this guard a second tap on the same button during the wait would score again,
        // because respuesta only changes when the runnable runs, and would queue a second
        // NumAleatorio that skips a question.
        if (esperando) return;

        // respu1 to respu4 are identical apart from the button and the respuestaN they check, so
        // they behave the same only while all four are edited together.
        if(respuesta==respuesta1){
            res1.setBackgroundColor(Color.CYAN);
            mp_bien.start();

            score++;
            tv_score.setText("Score: "+ score);

            // Saved after the increment, so the stored best already includes this point.
            BaseDeDatos();

            transla();

            esperando = true;
            // After 500 ms the guard is cleared and the next question is loaded before the colors
            // are reset. Example: after the sixth right tap score is 6, so NumAleatorio starts
            // MainActivity3_nivel3 instead of building a question.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    esperando = false;
                    transla2();
                    NumAleatorio();
                    res1.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    res2.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    res3.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    res4.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                }
            },500);
        } else{
            //Acciones si la respuesta es incorrecta
            res1.setBackgroundColor(Color.RED);

            mp_mal.start();

            // vidas starts at 3, so successive misses give 2, 1 and then 0, and each value picks
            // its own branch below.
            vidas--;

            // Score is unchanged on a miss, so this call only inserts a first row when the table
            // is empty and otherwise leaves the stored best as it is.
            BaseDeDatos();

            switch (vidas){
                case 3:
                    iv_vidas.setImageResource(R.drawable.tresvidas);

                    break;

                case 2:
                    Toast toast2 = Toast.makeText(this,"Te quedan 2 vidas",Toast.LENGTH_SHORT);
                    toast2.setGravity(Gravity.TOP,0,180);
                    toast2.show();

                    iv_vidas.setImageResource(R.drawable.dosvidas);

                    break;

                case 1:
                    Toast toast1 = Toast.makeText(this,"Te queda 1 vida",Toast.LENGTH_SHORT);
                    toast1.setGravity(Gravity.TOP,0,180);
                    toast1.show();

                    iv_vidas.setImageResource(R.drawable.unavida);

                    break;

                case 0:
                    Toast toast = Toast.makeText(this,"Has perdido todas tus vidas",Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP,0,180);
                    toast.show();


                    // On the last life the score and the Oriente marker go out as strings, and
                    // finish removes this screen so back cannot return to the lost game.
                    Intent intent = new Intent(this,MainActivity3_nivel3.class);
                    string_score = String.valueOf(score);
                    string_Oriente=String.valueOf(Oriente);
                    intent.putExtra("Oriente",string_Oriente);
                    intent.putExtra("score",string_score);
                    startActivity(intent);
                    finish();

                    break;
            }

        }

    }

    public void respu2 (View v){
        // Same guard and flow as respu1, checking respuesta2 and coloring res2.
        if (esperando) return;

        if(respuesta==respuesta2){
            res2.setBackgroundColor(Color.CYAN);

            mp_bien.start();

            score++;
            tv_score.setText("Score: "+ score);

            BaseDeDatos();

            transla();

            esperando = true;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    esperando = false;
                    transla2();
                    NumAleatorio();
                    res1.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    res2.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    res3.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    res4.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                }
            },500);
        } else{
            //Acciones si la respuesta es incorrecta
            res2.setBackgroundColor(Color.RED);

            mp_mal.start();

            vidas--;

            BaseDeDatos();

            switch (vidas){
                case 3:
                    iv_vidas.setImageResource(R.drawable.tresvidas);

                    break;

                case 2:
                    Toast toast2 = Toast.makeText(this,"Te quedan 2 vidas",Toast.LENGTH_SHORT);
                    toast2.setGravity(Gravity.TOP,0,180);
                    toast2.show();
                    iv_vidas.setImageResource(R.drawable.dosvidas);

                    break;

                case 1:
                    Toast toast1 = Toast.makeText(this,"Te queda 1 vida",Toast.LENGTH_SHORT);
                    toast1.setGravity(Gravity.TOP,0,180);
                    toast1.show();

                    iv_vidas.setImageResource(R.drawable.unavida);

                    break;

                case 0:
                    Toast toast = Toast.makeText(this,"Has perdido todas tus vidas",Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP,0,180);
                    toast.show();


                    Intent intent = new Intent(this,MainActivity3_nivel3.class);
                    string_score = String.valueOf(score);
                    string_Oriente=String.valueOf(Oriente);
                    intent.putExtra("Oriente",string_Oriente);
                    intent.putExtra("score",string_score);
                    startActivity(intent);
                    finish();

                    break;
            }

        }

    }

    /**
     * Same flow as respu1, checking respuesta3 and coloring res3.
     */
    public void respu3(View v) {
        if (esperando) return;

        if (respuesta == respuesta3) {
            res3.setBackgroundColor(Color.CYAN);

            mp_bien.start();

            score++;
            tv_score.setText("Score: " + score);

            BaseDeDatos();

            transla();

            esperando = true;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    esperando = false;
                    transla2();
                    NumAleatorio();
                    res1.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    res2.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    res3.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    res4.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                }
            }, 500);
        } else {
            //Acciones si la respuesta es incorrecta
            res3.setBackgroundColor(Color.RED);

            mp_mal.start();

            vidas--;

            BaseDeDatos();

            switch (vidas) {
                case 3:
                    iv_vidas.setImageResource(R.drawable.tresvidas);

                    break;

                case 2:
                    Toast toast2 = Toast.makeText(this, "Te quedan 2 vidas", Toast.LENGTH_SHORT);
                    toast2.setGravity(Gravity.TOP,0,180);
                    toast2.show();
                    iv_vidas.setImageResource(R.drawable.dosvidas);

                    break;

                case 1:
                    Toast toast1 = Toast.makeText(this, "Te queda 1 vida", Toast.LENGTH_SHORT);
                    toast1.setGravity(Gravity.TOP,0,180);
                    toast1.show();

                    iv_vidas.setImageResource(R.drawable.unavida);

                    break;

                case 0:
                    Toast toast = Toast.makeText(this, "Has perdido todas tus vidas", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP,0,180);
                    toast.show();

                    Intent intent = new Intent(this, MainActivity3_nivel3.class);
                    string_score = String.valueOf(score);
                    string_Oriente=String.valueOf(Oriente);
                    intent.putExtra("Oriente",string_Oriente);
                    intent.putExtra("score", string_score);
                    startActivity(intent);
                    finish();

                    break;
            }
        }

    }

    /**
     * Same flow as respu1, checking respuesta4 and coloring res4.
     */
    public void respu4(View v){
        if (esperando) return;

        if(respuesta==respuesta4){
            res4.setBackgroundColor(Color.CYAN);

            mp_bien.start();

            score++;
            tv_score.setText("Score: "+ score);

            BaseDeDatos();

            transla();

            esperando = true;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    esperando = false;
                    transla2();
                    NumAleatorio();
                    res1.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    res2.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    res3.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    res4.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                }
            },500);
        } else{
            //Acciones si la respuesta es incorrecta
            res4.setBackgroundColor(Color.RED);

            mp_mal.start();

            vidas--;

            BaseDeDatos();

            switch (vidas){
                case 3:
                    iv_vidas.setImageResource(R.drawable.tresvidas);

                    break;

                case 2:
                    Toast toast2 = Toast.makeText(this, "Te quedan 2 vidas", Toast.LENGTH_SHORT);
                    toast2.setGravity(Gravity.TOP,0,180);
                    toast2.show();
                    iv_vidas.setImageResource(R.drawable.dosvidas);

                    break;

                case 1:
                    Toast toast1 = Toast.makeText(this, "Te queda 1 vida", Toast.LENGTH_SHORT);
                    toast1.setGravity(Gravity.TOP,0,180);
                    toast1.show();

                    iv_vidas.setImageResource(R.drawable.unavida);

                    break;

                case 0:
                    Toast toast = Toast.makeText(this, "Has perdido todas tus vidas", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP,0,180);
                    toast.show();

                    Intent intent = new Intent(this, MainActivity3_nivel3.class);
                    string_score = String.valueOf(score);
                    string_Oriente=String.valueOf(Oriente);
                    intent.putExtra("Oriente",string_Oriente);
                    intent.putExtra("score", string_score);
                    startActivity(intent);
                    finish();

                    break;
            }
        }
    }

    //>>>---- Generar Numero Aleatorio
    public void NumAleatorio(){

        // Builds one question: it picks the province, shows its map and fills the four buttons
        // with its name and three others, shuffled. Once score reaches 6 it leaves the quiz
        // instead, so exactly six questions are asked.
        if (score<6) {


            int[] indices={0,1,2,3,4,5};

            // iteracion starts at 6 and drops by one per call, so successive calls pick indices
            // 0, 1, 2 … 5 in order. This runs once from onCreate and once after each correct
            // answer, so the index shown always equals the current score.
            iteracion--;//6
            switch (iteracion) {

                case 5:
                    numAleatorio1=indices[0];
                    break;
                case 4:
                    numAleatorio1=indices[1];
                    break;
                case 3:
                    numAleatorio1=indices[2];
                    break;
                case 2:
                    numAleatorio1=indices[3];
                    break;
                case 1:
                    numAleatorio1=indices[4];
                    break;
                case 0:
                    numAleatorio1=indices[5];
                    break;
            }


            //***** -----
            for(int i=0;i<7;i++) {

                // Each of the first seven image names is resolved to a drawable id by name, but
                // only the one whose index equals numAleatorio1 is loaded; a name with no matching
                // drawable resolves to id 0.
                int id = getResources().getIdentifier(imagenes[i], "drawable", getPackageName());

                if (numAleatorio1 == i) {

                    Glide.with(this).
                            load(id).
                            into(iv_mapa3);

                    // The map's index is also the index into provincias of the right name, since
                    // both arrays are read with the same index.
                    respuesta = i;
                }


            }

            // The set keeps candidate indices distinct, so no name appears on two buttons.
            Set<Integer> numbers = new HashSet<Integer>();//un objeto que contiene elementos que no se repiten. es un conjunto de datos únicos.



            if (respuesta>=7){


              max = respuesta + 2;
                min =  respuesta - 2;

                for(int i=1; i<5; i++){
                    boolean add = false;
                    while(add == false){
                        Random random = new Random();
                        int randomNumber = min + random.nextInt(max - min);
                        if(!numbers.contains(randomNumber)){
                            numbers.add(randomNumber);
                            add = true;
                        }
                    }
                }
            }
            else{


            // randomNumber is min + nextInt(4), so it lies in respuesta to respuesta+3. Four
            // distinct values are needed from four possible ones, so the set ends up holding
            // exactly those four, right answer included, and each retry loop ends once it hits an
            // unused value. Example: respuesta 2 gives 2, 3, 4 and 5; respuesta 5 gives 5 to 8,
            // the last entry of provincias.
            max = respuesta + 4;
            min =  respuesta ;//respuesta sumado a los tres numero siguientes al azar no repetidos.

                for(int i=1; i<5; i++){
                boolean add = false;
                while(add == false){
                    Random random = new Random();
                    int randomNumber = min + random.nextInt(max - min);
                    if(!numbers.contains(randomNumber)){
                        numbers.add(randomNumber);
                        add = true;
                    }
                }
            }
            }


            // HashSet iteration order is unspecified, so the set is copied into an array and the
            // shuffle below decides which button gets which name.
            int cant_numeros = numbers.size();//devuelve la cantidad de números dentro de numbers
            int lista[] = new int[cant_numeros];//crea una lista donde guardaremos los números al azar

            Iterator<Integer> it = numbers.iterator();//para recorrer lista
            int c = 0;
            while(it.hasNext()){
                lista[c] = it.next();
                c++;
            }

            Random r = new Random();//crea un nuevo objeto Random.
            for(int i=0; i<cant_numeros; i++){


                // Each position is swapped with a random position from 0 to cant_numeros-1, so the
                // right answer can land on any button.
                int a = r.nextInt(cant_numeros);//genera un valor random del tamaño de la lista.

                int cActual = lista[i];//identifica dentro de la lista a cActual como números.
                lista[i] = lista[a];//reemplaza con una copia del valor encontrado a lo largo de la trayectoria actual
                lista[a] = cActual;//reemplaza con el valor de cActual de los números al azar. Así recorremos y cambiamos de posicion a esos números dentro de la lista, sin volver a repetirse al momento de presentar los valores en el layout

            }


         //>>>---- cargando las respuestas a los botones

              respuesta1=lista[0];
              // The array is spread over res1, res3, res4 and res2 in that order; each respuestaN
              // is set together with its button's text, so the value checked on a tap matches the
              // name shown.
              res1.setText(provincias[lista[0]]);

                respuesta3=lista[1];
                res3.setText(provincias[lista[1]]);

                respuesta4=lista[2];
                res4.setText(provincias[lista[2]]);

                respuesta2=lista[3];
                res2.setText(provincias[lista[3]]);

        }//else de superar el nivel 3
        else{
            // Reached from the delayed runnable that follows the sixth right answer, so score is 6
            // here.
            Intent intent = new Intent(this, MainActivity3_nivel3.class);
            string_score = String.valueOf(score);
            string_Oriente=String.valueOf(Oriente);
            intent.putExtra("Oriente",string_Oriente);
            intent.putExtra("score", string_score);
            startActivity(intent);
            finish();
        }

    }

    /**
     * Keeps the best score in table puntaje of database BD. It reads the rows holding the maximum
     * score, raises that value when the current score is higher, or inserts the current score when
     * the table is empty. Example: stored 4 and score 5 rewrites the row to 5, while score 3
     * writes nothing.
     */
    public void BaseDeDatos(){
        //***********----------CREACION DE BASE DE DATOS----------**************
        AdminSQliteOpenHelper admin = new AdminSQliteOpenHelper(MainActivity4_oriente.this,"BD",null,1);
        SQLiteDatabase bd = admin.getWritableDatabase();//especifica que podremos modificar los datos

        Cursor fila = bd.rawQuery("select * from puntaje where score=(select max(score) from puntaje)",null);

        if (fila.moveToFirst()){
            // Column 0 of the matched row is read as the score and parsed from its string form.
            int mejorPuntaje=Integer.parseInt(fila.getString(0));

            if (score > mejorPuntaje){
                ContentValues reg = new ContentValues();//se crea el registro a guardar

                reg.put("score",score);//en el campo score agrega un valor tipo int es decir, el contador total de puntos
                // The update matches on the old value, so every row equal to the old maximum takes
                // the new score.
                bd.update("puntaje",reg,"score="+mejorPuntaje,null);//se cambia el numero anterior al nuevo

            }

            bd.close();
        }

        else {
            ContentValues reg = new ContentValues();//se crea el registro a guardar

            reg.put("score",score);//en el campo score agrega un valor tipo int es decir, el contador total de puntos
            // With an empty table the first call stores whatever score is current, 0 if the first
            // tap was a miss.
            bd.insert("puntaje",null,reg);
            bd.close();
        }
        fila.close();

    }

    @Override
    public void onBackPressed(){
        // Drops any pending next-question runnable; otherwise it could still run after leaving and
        // call NumAleatorio, which may start MainActivity3_nivel3.
        mHandler.removeCallbacksAndMessages(null);

        Intent i = new Intent(this,MainActivity.class);

        startActivity(i);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release frees the players' native resources; after this they cannot be started again.
        mp_bien.release();
        mp_mal.release();
    }
}
