/*
 * Runs a map quiz round: each question shows one map image and four buttons with names, and one of
 * those names matches the map. onCreate binds the views and calls NumAleatorio. NumAleatorio loads
 * the next map by a countdown index, builds four neighbouring option indices around the correct
 * one and labels the buttons. The four respue handlers compare the tapped button's stored index
 * with respuesta. A right answer raises score, saves the best score through BaseDeDatos and, after
 * a 500 ms pause guarded by esperando, asks NumAleatorio for the next question; a wrong answer
 * costs one of three lives. The round ends, opening MainActivity3_nivel3 with score and todas as
 * string extras, when lives reach zero or score reaches 24.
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

/**
 * Holds one round's state in fields: score, vidas and iteracion change as answers arrive, while
 * respuesta and respuesta1 to respuesta4 describe the question now on screen.
 */
public class MainActivity5_todas extends AppCompatActivity {

    /**
     * Bound to the banner declared in the layout; that is the view that receives the ad request.
     */
    private AdView mAdView;

    //Audios
    private MediaPlayer mp;
    /**
     * Feedback sounds created once in onCreate, restarted on each answer and released in
     * onDestroy.
     */
    private MediaPlayer mp_bien;
    private MediaPlayer mp_mal;

    /**
     * Index of the map on screen, and so of the correct option; set by NumAleatorio.
     */
    int respuesta;
    /**
     * Index taken from nums by the iteracion countdown; the drawable loop copies it into
     * respuesta.
     */
    int numAleatorio1;
    /**
     * Right answers so far. NumAleatorio ends the round once this reaches 24, and BaseDeDatos
     * stores it when it beats the saved best.
     */
    int score;
    /**
     * Inclusive lower bound min and exclusive upper bound max of the option indices; both branches
     * of NumAleatorio set max - min to 4.
     */
    int max;
    int min;

    //respuestas
    private Button resp1;
    private Button resp2;
    private Button resp3;
    private Button resp4;

    String string_score;
    String string_todas;
    String string_score2;

    /**
     * Sent unchanged as the "todas" extra whenever the round ends.
     */
    int todas = 1;
    /**
     * Countdown from 24 that picks the map; see NumAleatorio.
     */
    int iteracion = 24;
    int suma;
    /**
     * Option index behind each button, compared with respuesta when that button is tapped.
     */
    int respuesta1;
    int respuesta2;
    int respuesta3;
    int respuesta4;
    int numAleatorio2;
    int numAleatorio3;

    private ImageView iv_mapa4;
    private TextView tv_score;
    private ImageView iv_vidas;
    private TextView tv_resp2;

    /**
     * Lives: each wrong tap removes one, and reaching 0 ends the round.
     */
    int vidas = 3;

    /**
     * Created with the activity on the main thread, so posted runnables run on the UI thread and
     * may change views.
     */
    private Handler mHandler = new Handler();
    // True from a right answer until its next question loads: taps in between are ignored.
    private boolean esperando;

    /**
     * Drawable names resolved with getIdentifier. They are parallel by index to provincias, and
     * only indices 0 to 23 are ever shown as maps.
     */
    String[] imagenes = {"guayas","esmeraldas","el_oro","sto_dgo_tsachilas",
            "manabi","los_rios","santa_elena","azuay","bolivar","canar","carchi",
            "cotopaxi","chimborazo","imbabura","loja","pichincha","tungurahua",
            "morona_santiago","sucumbios","pastaza","zamora_chinchipe",
            "orellana","napo","galapagos","manabi"};

    /**
     * Button labels: index i names the map at imagenes[i]. Index 24 can still appear as a wrong
     * option when respuesta is 23.
     */
    String[] provincias = {"guayas","esmeraldas","el oro","sto. dgo. tsáchilas",
            "manabí","los ríos","santa elena","azuay","bolívar","cañar","carchi",
            "cotopaxi","chimborazo","imbabura","loja","pichincha","tungurahua",
            "morona santiago","sucumbíos","pastaza","zamora chinchipe",
            "orellana","napo","galápagos","manabí"};


    /**
     * Views must be bound before the final NumAleatorio call, because that call loads the map and
     * sets all four button labels.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_activity5_todas);

        // Starts the ads SDK; the completion callback does nothing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Loads the layout's banner with a default request.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        //Id Score
        tv_score = findViewById(R.id.tv_score);
        tv_score.setText("Score: 0");

        //Id Vidas
        iv_vidas = findViewById(R.id.iv_vidas);

        //Id mapa
        iv_mapa4 = findViewById(R.id.iv_mapa4);

        //Id respuestas
        resp1 = findViewById(R.id.resp1);
        resp2 = findViewById(R.id.resp2);
        resp3 = findViewById(R.id.resp3);
        resp4 = findViewById(R.id.resp4);

        //Botones
        resp1.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
        resp2.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
        resp3.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
        resp4.setBackgroundColor(Color.parseColor("#ffd6d7d7"));

        //Activar icono en action bar
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher);

        //Audios
        mp_bien = MediaPlayer.create(this, R.raw.correcto);
        mp_mal = MediaPlayer.create(this, R.raw.incorrecto);

        //Aleatorio
        NumAleatorio();

    }

    /**
     * Plays one shared Animation on all four buttons so they move together; it runs when a right
     * answer is shown.
     */
    public void transla(){
        Animation anim = AnimationUtils.loadAnimation(this,R.anim.transla);
        resp1.startAnimation(anim);
        resp2.startAnimation(anim);
        resp3.startAnimation(anim);
        resp4.startAnimation(anim);
    }
    /**
     * Runs in the delayed callback just before NumAleatorio relabels the buttons for the next
     * question.
     */
    public void transla2(){
        Animation anim = AnimationUtils.loadAnimation(this,R.anim.transla2);
        resp1.startAnimation(anim);
        resp2.startAnimation(anim);
        resp3.startAnimation(anim);
        resp4.startAnimation(anim);
    }
    /**
     * Checks the first button's value respuesta1 against respuesta; the View argument is not read.
     * respue2, respue3 and respue4 repeat this body for their own button, so a change here must be
     * made in all four.
     */
    public void respue1(View view){
        // Ignores taps during the pause after a right answer, before the next question is loaded.
        if (esperando) return;
        if(respuesta == respuesta1){
            resp1.setBackgroundColor(Color.CYAN);
            mp_bien.start();
            score++;
            tv_score.setText("Score: " + score);
            // Called after score++ so the stored best is compared with the new score: with a saved
            // best of 5 and score now 6, the row becomes 6.
            BaseDeDatos();
            transla();
            // Set before posting, so further taps in the next 500 ms return early instead of
            // scoring the same question again.
            esperando = true;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Cleared before NumAleatorio runs so the new question accepts taps as soon as
                    // it appears.
                    esperando = false;
                    transla2();
                    // After the 24th right answer score is 24, so this call ends the round instead
                    // of loading another map.
                    NumAleatorio();
                    // Resets all four buttons, which also clears any red left by wrong taps on
                    // this question.
                    resp1.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    resp2.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    resp3.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    resp4.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                }
            },500);
        }
        else{
            // The question does not change on a miss, so this button stays red and the player can
            // try another one until a right answer resets the colours.
            resp1.setBackgroundColor(Color.RED);
            mp_mal.start();
            vidas--;
            // Score is unchanged here, so this writes only when the table is empty, inserting the
            // current score.
            BaseDeDatos();
            // vidas starts at 3 and is decremented before the switch, so the first miss lands in
            // case 2 and the third in case 0.
            switch (vidas){
                case 3:
                    iv_vidas.setImageResource(R.drawable.tresvidas);
                    break;
                case 2:
                    Toast msg2 = Toast.makeText(this, "Te quedan 2 vidas", Toast.LENGTH_SHORT);
                    msg2.setGravity(Gravity.TOP, 0, 180);
                    msg2.show();
                    iv_vidas.setImageResource(R.drawable.dosvidas);
                    break;
                case 1:
                    Toast msg1 = Toast.makeText(this, "Te queda 1 vida", Toast.LENGTH_SHORT);
                    msg1.setGravity(Gravity.TOP, 0, 180);
                    msg1.show();
                    iv_vidas.setImageResource(R.drawable.unavida);
                    break;
                case 0:
                    Toast msg0 = Toast.makeText(this, "Has perdido todas tus vidas", Toast.LENGTH_SHORT);
                    msg0.setGravity(Gravity.TOP, 0, 180);
                    msg0.show();
                    // Both extras are strings: todas is 1 and score counts the right answers.
                    Intent intent = new Intent( MainActivity5_todas.this, MainActivity3_nivel3.class );
                    string_score = String.valueOf(score);
                    string_todas = String.valueOf(todas);
                    intent.putExtra("todas",string_todas);
                    intent.putExtra("score",string_score);
                    startActivity(intent);
                    // Finishing this activity means back from the results screen does not return
                    // to the lost round.
                    finish();
                    break;
            }
        }
    }
    /**
     * Same flow as respue1 for the second button, whose value respuesta2 comes from
     * numberArray[3].
     */
    public void respue2(View view){
        if (esperando) return;
        if(respuesta == respuesta2){
            resp2.setBackgroundColor(Color.CYAN);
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
                    resp1.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    resp2.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    resp3.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    resp4.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                }
            },500);
        }
        else{
            resp2.setBackgroundColor(Color.RED);
            mp_mal.start();
            vidas--;
            BaseDeDatos();
            switch (vidas){
                case 3:
                    iv_vidas.setImageResource(R.drawable.tresvidas);
                    break;
                case 2:
                    Toast msg2 = Toast.makeText(this, "Te quedan 2 vidas", Toast.LENGTH_SHORT);
                    msg2.setGravity(Gravity.TOP, 0, 180);
                    msg2.show();
                    iv_vidas.setImageResource(R.drawable.dosvidas);
                    break;
                case 1:
                    Toast msg1 = Toast.makeText(this, "Te queda 1 vida", Toast.LENGTH_SHORT);
                    msg1.setGravity(Gravity.TOP, 0, 180);
                    msg1.show();
                    iv_vidas.setImageResource(R.drawable.unavida);
                    break;
                case 0:
                    Toast msg0 = Toast.makeText(this, "Has perdido todas tus vidas", Toast.LENGTH_SHORT);
                    msg0.setGravity(Gravity.TOP, 0, 180);
                    msg0.show();
                    Intent intent = new Intent( MainActivity5_todas.this, MainActivity3_nivel3.class );
                    string_score = String.valueOf(score);
                    string_todas = String.valueOf(todas);
                    intent.putExtra("todas",string_todas);
                    intent.putExtra("score",string_score);
                    startActivity(intent);
                    finish();
                    break;
            }
        }
    }
    /**
     * Same flow as respue1 for the third button, whose value respuesta3 comes from numberArray[1].
     */
    public void respue3(View view){
        if (esperando) return;
        if(respuesta == respuesta3){
            resp3.setBackgroundColor(Color.CYAN);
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
                    resp1.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    resp2.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    resp3.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    resp4.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                }
            },500);
        }
        else{
            resp3.setBackgroundColor(Color.RED);
            mp_mal.start();
            vidas--;
            BaseDeDatos();
            switch (vidas){
                case 3:
                    iv_vidas.setImageResource(R.drawable.tresvidas);
                    break;
                case 2:
                    Toast msg2 = Toast.makeText(this, "Te quedan 2 vidas", Toast.LENGTH_SHORT);
                    msg2.setGravity(Gravity.TOP, 0, 180);
                    msg2.show();
                    iv_vidas.setImageResource(R.drawable.dosvidas);
                    break;
                case 1:
                    Toast msg1 = Toast.makeText(this, "Te queda 1 vida", Toast.LENGTH_SHORT);
                    msg1.setGravity(Gravity.TOP, 0, 180);
                    msg1.show();
                    iv_vidas.setImageResource(R.drawable.unavida);
                    break;
                case 0:
                    Toast msg0 = Toast.makeText(this, "Has perdido todas tus vidas", Toast.LENGTH_SHORT);
                    msg0.setGravity(Gravity.TOP, 0, 180);
                    msg0.show();
                    Intent intent = new Intent( MainActivity5_todas.this, MainActivity3_nivel3.class );
                    string_score = String.valueOf(score);
                    string_todas = String.valueOf(todas);
                    intent.putExtra("todas",string_todas);
                    intent.putExtra("score",string_score);
                    startActivity(intent);
                    finish();
                    break;
            }
        }
    }
    /**
     * Same flow as respue1 for the fourth button, whose value respuesta4 comes from
     * numberArray[2].
     */
    public void respue4(View view){
        if (esperando) return;
        if(respuesta == respuesta4){
            resp4.setBackgroundColor(Color.CYAN);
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
                    resp1.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    resp2.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    resp3.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                    resp4.setBackgroundColor(Color.parseColor("#ffd6d7d7"));
                }
            },500);
        }
        else{
            resp4.setBackgroundColor(Color.RED);
            mp_mal.start();
            vidas--;
            BaseDeDatos();
            switch (vidas){
                case 3:
                    iv_vidas.setImageResource(R.drawable.tresvidas);
                    break;
                case 2:
                    Toast msg2 = Toast.makeText(this, "Te quedan 2 vidas", Toast.LENGTH_SHORT);
                    msg2.setGravity(Gravity.TOP, 0, 180);
                    msg2.show();
                    iv_vidas.setImageResource(R.drawable.dosvidas);
                    break;
                case 1:
                    Toast msg1 = Toast.makeText(this, "Te queda 1 vida", Toast.LENGTH_SHORT);
                    msg1.setGravity(Gravity.TOP, 0, 180);
                    msg1.show();
                    iv_vidas.setImageResource(R.drawable.unavida);
                    break;
                case 0:
                    Toast msg0 = Toast.makeText(this, "Has perdido todas tus vidas", Toast.LENGTH_SHORT);
                    msg0.setGravity(Gravity.TOP, 0, 180);
                    msg0.show();
                    Intent intent = new Intent( MainActivity5_todas.this, MainActivity3_nivel3.class );
                    string_score = String.valueOf(score);
                    string_todas = String.valueOf(todas);
                    intent.putExtra("todas",string_todas);
                    intent.putExtra("score",string_score);
                    startActivity(intent);
                    finish();
                    break;
            }
        }
    }
    /**
     * Loads the next question, or ends the round once score reaches 24. It picks the map index,
     * shows that drawable, builds the four option indices and assigns them to the buttons in
     * shuffled order.
     */
    public void NumAleatorio(){

        // 24 matches the number of maps the drawable loop below covers, one per right answer.
        if(score < 24){

            int[] nums = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23};

            // The pre-decrement from 24 makes the first call select nums[0]. Each value k maps to
            // nums[23 - k], so the maps come in array order 0, 1, ..., 23, not at random.
            // NumAleatorio runs once on create and again only after a correct answer, so
            // iteracion equals 23 - score here and stays within 0..23 while score < 24.
            switch (--iteracion){
                case 0:
                    numAleatorio1 = nums[23];
                    break;
                case 1:
                    numAleatorio1 = nums[22];
                    break;
                case 2:
                    numAleatorio1 = nums[21];
                    break;
                case 3:
                    numAleatorio1 = nums[20];
                    break;
                case 4:
                    numAleatorio1 = nums[19];
                    break;
                case 5:
                    numAleatorio1 = nums[18];
                    break;
                case 6:
                    numAleatorio1 = nums[17];
                    break;
                case 7:
                    numAleatorio1 = nums[16];
                    break;
                case 8:
                    numAleatorio1 = nums[15];
                    break;
                case 9:
                    numAleatorio1 = nums[14];
                    break;
                case 10:
                    numAleatorio1 = nums[13];
                    break;
                case 11:
                    numAleatorio1 = nums[12];
                    break;
                case 12:
                    numAleatorio1 = nums[11];
                    break;
                case 13:
                    numAleatorio1 = nums[10];
                    break;
                case 14:
                    numAleatorio1 = nums[9];
                    break;
                case 15:
                    numAleatorio1 = nums[8];
                    break;
                case 16:
                    numAleatorio1 = nums[7];
                    break;
                case 17:
                    numAleatorio1 = nums[6];
                    break;
                case 18:
                    numAleatorio1 = nums[5];
                    break;
                case 19:
                    numAleatorio1 = nums[4];
                    break;
                case 20:
                    numAleatorio1 = nums[3];
                    break;
                case 21:
                    numAleatorio1 = nums[2];
                    break;
                case 22:
                    numAleatorio1 = nums[1];
                    break;
                case 23:
                    numAleatorio1 = nums[0];
                    break;
            }
            // Looks up each of the first 24 names as a drawable; only the entry at numAleatorio1
            // is loaded, so afterwards respuesta equals numAleatorio1. The 25th entry of imagenes
            // is never reached here.
            for (int i = 0; i < 24; i++){
                int imageResource = getResources().getIdentifier(imagenes[i], "drawable", getPackageName());
                if(numAleatorio1 == i){
                    Glide.with(this).load(imageResource).into(iv_mapa4);
                    respuesta = i;
                }
            }
            // The HashSet keeps the four options distinct; each draw repeats until it adds a value
            // not yet present.
            Set<Integer> numberSets = new HashSet<>();

            // nextInt(max - min) yields min to max - 1, so the window holds exactly four indices,
            // the loop fills all of them, and respuesta is one of them. For respuesta 10 the
            // options are 8, 9, 10 and 11; for 23 they are 21 to 24.
            if(respuesta >= 7){
                max = respuesta + 2;
                min = respuesta - 2;
                for (int i = 1; i < 5; i++){
                    boolean flag = false;
                    while (flag == false){
                        Random ran = new Random();
                        int number = min + ran.nextInt(max - min);
                        if(numberSets.contains(number) == false){
                            numberSets.add(number);
                            flag = true;
                        }
                    }
                }
            }
            else{
                // Below 7 the window starts at respuesta, so no index goes negative: for respuesta
                // 3 the options are 3, 4, 5 and 6.
                max = respuesta + 4;
                min = respuesta;
                for (int i = 1; i < 5; i++){
                    boolean flag = false;
                    while (flag == false){
                        Random ran = new Random();
                        int number = min + ran.nextInt(max - min);
                        if(numberSets.contains(number) == false){
                            numberSets.add(number);
                            flag = true;
                        }
                    }
                }
            }

            // HashSet iteration order is not random, so the shuffle below is what varies the
            // button positions.
            int numberArray[] = new int[numberSets.size()];
            int j = 0;
            for (Iterator<Integer> it = numberSets.iterator(); it.hasNext(); j++) {
                numberArray[j] = it.next();
            }
            Random rnd = new Random();
            // Swaps each slot with a randomly chosen slot, so the correct index can land in any of
            // the four positions.
            for (int i = 0; i < numberArray.length; i++) {
                int index = rnd.nextInt(numberArray.length);
                int temp = numberArray[i];
                numberArray[i] = numberArray[index];
                numberArray[index] = temp;
            }

            // Each button's value and its label come from the same numberArray slot, with button 2
            // using slot 3. This is what keeps the respuesta comparison matching the name the
            // player read.
            respuesta1 = numberArray[0];
            respuesta2 = numberArray[3];
            respuesta3 = numberArray[1];
            respuesta4 = numberArray[2];

            resp1.setText(provincias[numberArray[0]]);
            resp3.setText(provincias[numberArray[1]]);
            resp4.setText(provincias[numberArray[2]]);
            resp2.setText(provincias[numberArray[3]]);
        }else{
            // Reached only from a right answer's delayed callback, because score grows only there;
            // the results screen gets the same extras as on the zero-lives path.
            Intent intent = new Intent( MainActivity5_todas.this, MainActivity3_nivel3.class );
            string_score = String.valueOf(score);
            string_todas = String.valueOf(todas);
            intent.putExtra("todas",string_todas);
            intent.putExtra("score",string_score);
            startActivity(intent);
            finish();
        }
    }
    /**
     * Keeps the best score in table puntaje of database BD, opened through AdminSQliteOpenHelper.
     * It reads the row holding the maximum, raises it when the current score is higher, and
     * inserts a first row when the table is empty.
     */
    public void BaseDeDatos(){
        AdminSQliteOpenHelper admin = new AdminSQliteOpenHelper(this, "BD", null, 1);
        SQLiteDatabase db = admin.getWritableDatabase();

        // The subquery finds the highest score; the outer select returns every row holding it, and
        // only the first of them is read.
        String consulta = "select * from puntaje where score=(select max(score) from puntaje)";
        Cursor filas = db.rawQuery(consulta, null);

        if(filas.moveToFirst()){
            // Column 0 of that row is parsed as the stored best.
            int maximo = Integer.parseInt(filas.getString(0));
            if(score > maximo){
                ContentValues valores = new ContentValues();
                valores.put("score", score);
                // The where clause matches rows equal to the old best, so with best 5 and score 7
                // every row holding 5 becomes 7.
                db.update("puntaje", valores, "score="+maximo, null);
            }
            db.close();
        }
        else{
                // On an empty table the current score is inserted, even 0 after a first miss.
                ContentValues valores = new ContentValues();
                valores.put("score", score);
                db.insert("puntaje", null, valores);
                db.close();
            }
        // The cursor is closed on both branches.
        filas.close();
        }
    /**
     * Back leaves the round for MainActivity rather than the previous screen.
     */
    @Override
    public void onBackPressed() {
        // Drops any pending next-question callback. Without it, a back press within 500 ms of a
        // right answer could still run NumAleatorio, and at score 24 open the results screen after
        // the player has left.
        mHandler.removeCallbacksAndMessages(null);
        Intent back = new Intent(this, MainActivity.class);
        startActivity(back);
        finish();
    }

    /**
     * Frees both players created in onCreate once the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mp_bien.release();
        mp_mal.release();
    }
    }
