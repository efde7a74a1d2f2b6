/*
 * Builds the results screen from intents shaped like those the quizzes send, and reads the best
 * score straight from the app's SQLite database "BD" through the same open helper. The tests cover
 * the won and lost texts with the record, back being ignored there, the menu and play-again
 * buttons, best-score upkeep across two runs of each quiz, and back during a quiz's pause. The
 * database persists between screens within a test, so a row written before a screen is built is
 * the record that screen shows.
 */
package com.LanvoTro.AlexWSGapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The results screen, the best score that every answer keeps, and back from a quiz. */
public class ResultsTest extends AppTest {

    static MainActivity3_nivel3 results(String score, String key) {
        // The key extra holds "1", as QuizTest.assertResults expects each quiz to send.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity3_nivel3.class)
                .putExtra("score", score).putExtra(key, "1");
        return Robolectric.buildActivity(MainActivity3_nivel3.class, intent).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the layout's button number n (0: menu, 1: play again) through its onClick. */
    static void tap(Activity activity, int n) {
        // The content frame's first child is the layout root, whose children from index 2 on are
        // taken to be the buttons, so this depends on the layout's view order.
        ViewGroup screen = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        screen.getChildAt(2 + n).performClick();
    }

    @Test
    public void resultsShowWonOrLostAndLeadBackToTheMenu() {
        // Costa has seven questions in QuizTest, so "7" is a full round and the screen shows it as
        // 7/7.
        MainActivity3_nivel3 won = results("7", "Costa");
        assertEquals("Felicidades!! Has completado todo con éxito", text(won, R.id.tv4));
        assertEquals("Resultado: 7/7", text(won, R.id.tv3));

        // Writes a best of 5 before the lost screen is built, so that screen has a record to show;
        // try-with-resources closes the database first.
        try (SQLiteDatabase db = new AdminSQliteOpenHelper(won, "BD", null, 1).getWritableDatabase()) {
            db.execSQL("insert into puntaje(score) values (?)", new Object[] {5});
        }
        MainActivity3_nivel3 lost = results("3", "Sierra");
        assertEquals("Has fallado!! Vuélvelo a intentar... ", text(lost, R.id.tv4));
        assertEquals("Récord: 5\nResultado: 3", text(lost, R.id.tv3));
        // Back on the results screen neither finishes it nor starts anything.
        lost.onBackPressed();
        assertFalse(lost.isFinishing());
        assertNull(started(lost));

        tap(lost, 0);
        assertEquals(MainActivity.class.getName(), started(lost).getComponent().getClassName());
        assertTrue(lost.isFinishing());
    }

    @Test
    public void playAgainRestartsTheQuizOfItsKey() {
        for (Object[] quiz : QuizTest.QUIZZES) {
            MainActivity3_nivel3 screen = results("2", (String) quiz[1]);
            tap(screen, 1);
            assertEquals(((Class<?>) quiz[0]).getName(), started(screen).getComponent().getClassName());
            // A second read finding nothing proves each tap starts exactly one activity.
            assertNull(started(screen));
            assertTrue(screen.isFinishing());
        }
    }

    /** An empty table gets the score, a higher one replaces it, a lower one leaves it. */
    @Test
    public void everyQuizKeepsTheBestScore() {
        for (Object[] quiz : QuizTest.QUIZZES) {
            // Deleting the database gives each quiz an empty table; otherwise the previous quiz's
            // best would carry over.
            RuntimeEnvironment.getApplication().deleteDatabase("BD");
            Activity first = QuizTest.start(quiz[0]);
            // A wrong answer at score 0 already stores one row holding 0.
            QuizTest.wrong(first, (String) quiz[2]).performClick();
            wait500();
            assertEquals(quiz[0] + " inserts", "1 0", best(first));
            // The right answer raises that same row to 1 rather than adding a row.
            QuizTest.optionsHold(first, (String) quiz[2]).performClick();
            wait500();
            assertEquals(quiz[0] + " raises", "1 1", best(first));

            Activity second = QuizTest.start(quiz[0]);
            // The second run's wrong answer offers 0, lower than the stored 1, so the row stays as
            // it was.
            QuizTest.wrong(second, (String) quiz[2]).performClick();
            wait500();
            assertEquals(quiz[0] + " keeps", "1 1", best(second));
        }
    }

    /** The number of rows and the stored best, as "rows best". */
    static String best(Activity activity) {
        try (SQLiteDatabase db = new AdminSQliteOpenHelper(activity, "BD", null, 1).getReadableDatabase()) {
            // queryNumEntries counts the rows and longForQuery reads the max, giving e.g. "1 0".
            return DatabaseUtils.queryNumEntries(db, "puntaje") + " "
                    + DatabaseUtils.longForQuery(db, "select max(score) from puntaje", null);
        }
    }

    /** Back closes the quiz for a new menu, even while a right answer waits for the next question. */
    @Test
    public void backFromAQuizOpensANewMenu() {
        for (Object[] quiz : QuizTest.QUIZZES) {
            Activity activity = QuizTest.start(quiz[0]);
            String[] question = QuizTest.labels(activity);
            QuizTest.optionsHold(activity, (String) quiz[2]).performClick();
            // Back comes inside the 500 ms pause that the right answer started, so wait500 then
            // runs the delayed step after the quiz is already finishing.
            activity.onBackPressed();
            wait500();
            assertEquals(MainActivity.class.getName(), started(activity).getComponent().getClassName());
            assertTrue(quiz[0] + " closes", activity.isFinishing());
            assertArrayEquals(quiz[0] + " loads no next question", question, QuizTest.labels(activity));
        }
    }
}
