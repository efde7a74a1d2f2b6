/*
 * Plays each of the six quizzes by clicking its answer buttons. playRound answers every question
 * right and checks the question shown, the cyan highlight and the score; the wrong-answer test
 * spends all three lives; and the tap test checks that clicks during the 500 ms pause after a
 * right answer count for nothing. The answer arrays give the order the quizzes ask in, so a quiz
 * that reorders its questions fails. Helpers find the right and a wrong option by label text, and
 * assertResults checks the intent each quiz hands the results screen.
 */
package com.LanvoTro.AlexWSGapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.text.Normalizer;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BiConsumer;

/** The six quizzes, each played through its own layout's onClick handlers. */
public class QuizTest extends AppTest {

    /**
     * The four answer buttons in layout order; labels and wrong index into this array.
     */
    static final int[] OPTIONS = {R.id.resp1, R.id.resp2, R.id.resp3, R.id.resp4};

    /**
     * Map answers are lower-case with accents, exactly as the buttons show them, since optionsHold
     * compares text exactly; map also turns each one into a drawable name.
     */
    static final String[] COSTA = {"guayas", "esmeraldas", "el oro", "sto. dgo. tsáchilas", "manabí",
            "los ríos", "santa elena"};
    static final String[] SIERRA = {"azuay", "bolívar", "cañar", "carchi", "cotopaxi", "chimborazo",
            "imbabura", "loja", "pichincha", "tungurahua"};
    static final String[] ORIENTE = {"morona santiago", "sucumbíos", "pastaza", "zamora chinchipe",
            "orellana", "napo"};
    /**
     * COSTA, SIERRA and ORIENTE in that order plus galápagos: 7 + 10 + 6 + 1 = 24 names.
     */
    static final String[] TODAS = {"guayas", "esmeraldas", "el oro", "sto. dgo. tsáchilas", "manabí",
            "los ríos", "santa elena", "azuay", "bolívar", "cañar", "carchi", "cotopaxi", "chimborazo",
            "imbabura", "loja", "pichincha", "tungurahua", "morona santiago", "sucumbíos", "pastaza",
            "zamora chinchipe", "orellana", "napo", "galápagos"};
    /**
     * PROVINCES and CAPITALS pair by index, 24 each: entry i of one belongs to entry i of the
     * other.
     */
    static final String[] PROVINCES = {"Guayas", "Pastaza", "Zamora Chinchipe", "Orellana", "Napo",
            "Galápagos", "Esmeraldas", "Los Ríos", "Santa Elena", "Azuay", "Bolívar", "Cañar", "Carchi",
            "Cotopaxi", "El Oro", "Sto. Dgo. Tsáchilas", "Manabí", "Chimborazo", "Imbabura", "Loja",
            "Pichincha", "Tungurahua", "Morona Santiago", "Sucumbíos"};
    static final String[] CAPITALS = {"Guayaquil", "Puyo", "Zamora", "Fco. de Orellana", "Tena",
            "Pto.Baquerizo Moreno", "Esmeraldas", "Babahoyo", "Santa Elena", "Cuenca", "Guaranda",
            "Azogues", "Tulcán", "Latacunga", "Machala", "Santo Domingo", "Portoviejo", "Riobamba",
            "Ibarra", "Loja", "Quito", "Ambato", "Macas", "Nueva Loja"};

    /** Each quiz with the key that it hands the results screen and its first question's answer. */
    static final Object[][] QUIZZES = {{MainActivity2_nivel1.class, "Sierra", SIERRA[0]},
            {MainActivity4_costa.class, "Costa", COSTA[0]}, {MainActivity4_oriente.class, "Oriente", ORIENTE[0]},
            {MainActivity5_todas.class, "todas", TODAS[0]}, {MainActivity_capitales.class, "capital", CAPITALS[0]},
            {MainActivity_provincias.class, "PROVINCIAS", PROVINCES[0]}};

    @Test
    public void sierraMapQuiz() {
        playRound(MainActivity2_nivel1.class, "Sierra", SIERRA, map(R.id.iv_mapa2, SIERRA));
    }

    @Test
    public void costaMapQuiz() {
        playRound(MainActivity4_costa.class, "Costa", COSTA, map(R.id.iv_mapa2, COSTA));
    }

    @Test
    public void orienteMapQuiz() {
        playRound(MainActivity4_oriente.class, "Oriente", ORIENTE, map(R.id.iv_mapa3, ORIENTE));
    }

    @Test
    public void allProvincesMapQuiz() {
        playRound(MainActivity5_todas.class, "todas", TODAS, map(R.id.iv_mapa4, TODAS));
    }

    @Test
    public void provinceToCapitalQuiz() {
        playRound(MainActivity_capitales.class, "capital", CAPITALS, asks(PROVINCES));
    }

    @Test
    public void capitalToProvinceQuiz() {
        String[] capitals = CAPITALS.clone();
        // The reverse quiz shows this capital's name in full, while the capital quiz offers it
        // abbreviated; cloning keeps the shared CAPITALS array unchanged for the other tests.
        capitals[3] = "Francisco de Orellana";
        playRound(MainActivity_provincias.class, "PROVINCIAS", PROVINCES, asks(capitals));
    }

    /** Three wrong answers in each quiz: each costs a life and keeps the question; the last ends it. */
    @Test
    public void wrongAnswersKeepTheQuestionAndCostThreeLives() {
        // Indexed by lives left after the tap: 2 gives "Te quedan 2 vidas", 0 the lost message.
        String[] toasts = {"Has perdido todas tus vidas", "Te queda 1 vida", "Te quedan 2 vidas"};
        // Index 0 is never read, because at 0 lives the quiz ends and no life image is checked.
        int[] lifeImages = {0, R.drawable.unavida, R.drawable.dosvidas};
        for (Object[] quiz : QUIZZES) {
            Activity activity = start(quiz[0]);
            String[] question = labels(activity);
            for (int lives = 2; lives >= 0; lives--) {
                // Because a wrong answer keeps the question, quiz[2] stays the right answer
                // through all three taps.
                Button wrong = wrong(activity, (String) quiz[2]);
                wrong.performClick();
                wait500();
                // The wrong button's background must be a ColorDrawable, or the cast throws before
                // the colour is compared.
                assertEquals(Color.RED, ((ColorDrawable) wrong.getBackground()).getColor());
                assertEquals(toasts[lives], ShadowToast.getTextOfLatestToast());
                if (lives > 0) {
                    ImageView lifeImage = activity.findViewById(R.id.iv_vidas);
                    assertEquals(lifeImages[lives], shadowOf(lifeImage.getDrawable()).getCreatedFromResId());
                    assertArrayEquals(question, labels(activity));
                }
            }
            // With no right answer, the results intent carries a score of "0".
            assertResults(activity, quiz[1], "0");
        }
    }

    /** A right answer waits 500 ms for the next question: taps in that time count for nothing. */
    @Test
    public void tapsWhileTheNextQuestionLoadsAreIgnored() {
        for (Object[] quiz : QUIZZES) {
            Activity activity = start(quiz[0]);
            Button right = optionsHold(activity, (String) quiz[2]);
            // The second tap on the right button and the wrong tap both come before wait500 runs
            // the delayed step, so they land inside the pause.
            right.performClick();
            right.performClick();
            wrong(activity, (String) quiz[2]).performClick();
            wait500();
            assertEquals(quiz[0] + " scores once", "Score: 1", ((TextView) activity.findViewById(R.id.tv_score)).getText());
            // No toast at all in this test, since each earlier quiz in the loop must also have
            // shown none.
            assertNull(quiz[0] + " costs no life", ShadowToast.getLatestToast());
        }
    }

    /** Answers every question right, checking the question and its four options on the way. */
    static void playRound(Class<? extends Activity> quiz, String key, String[] answers,
                          BiConsumer<Activity, Integer> showsQuestion) {
        Activity activity = start(quiz);
        for (int i = 0; i < answers.length; i++) {
            showsQuestion.accept(activity, i);
            // optionsHold also asserts that the four labels differ and that one of them is the
            // answer.
            Button right = optionsHold(activity, answers[i]);
            right.performClick();
            // Checked before wait500, while the pause still holds this question on screen.
            assertEquals(Color.CYAN, ((ColorDrawable) right.getBackground()).getColor());
            assertEquals("Score: " + (i + 1), ((TextView) activity.findViewById(R.id.tv_score)).getText());
            wait500();
        }
        // A full round ends with a score equal to the number of questions, e.g. "10" for Sierra.
        assertResults(activity, key, String.valueOf(answers.length));
    }

    static Activity start(Object quiz) {
        // setup takes the activity through create, start and resume, so its first question is
        // shown.
        return Robolectric.buildActivity(((Class<?>) quiz).asSubclass(Activity.class)).setup().get();
    }

    static void assertResults(Activity quiz, Object key, String score) {
        // started consumes the intent; calling it again would return the next started activity or
        // null.
        Intent results = started(quiz);
        assertEquals(MainActivity3_nivel3.class.getName(), results.getComponent().getClassName());
        assertEquals(score, results.getStringExtra("score"));
        // The quiz marks itself by setting its key extra to "1", the same shape that
        // ResultsTest.results builds.
        assertEquals("1", results.getStringExtra((String) key));
        assertTrue(quiz.isFinishing());
    }

    /** The four options are four different names, the answer among them: its button. */
    static Button optionsHold(Activity quiz, String answer) {
        // A HashSet drops duplicates, so a size of 4 proves four different labels.
        Set<String> names = new HashSet<>();
        Button right = null;
        for (int id : OPTIONS) {
            Button option = quiz.findViewById(id);
            names.add(option.getText().toString());
            // contentEquals compares the button text exactly, case and accents included; the last
            // match wins, but the labels are distinct by the assertion below.
            right = answer.contentEquals(option.getText()) ? option : right;
        }
        assertEquals(4, names.size());
        assertNotNull("no option says " + answer, right);
        return right;
    }

    /** A button that doesn't hold the answer. */
    static Button wrong(Activity quiz, String answer) {
        // Takes resp1 unless it holds the answer, then resp2: with "guayas" on resp1 and answer
        // "guayas", resp2 is returned.
        return quiz.findViewById(OPTIONS[answer.equals(labels(quiz)[0]) ? 1 : 0]);
    }

    static String[] labels(Activity quiz) {
        String[] labels = new String[OPTIONS.length];
        for (int i = 0; i < OPTIONS.length; i++) {
            labels[i] = ((Button) quiz.findViewById(OPTIONS[i])).getText().toString();
        }
        return labels;
    }

    /** The map shown is the drawable named after the answer, e.g. "el oro" shows el_oro. */
    static BiConsumer<Activity, Integer> map(int view, String[] answers) {
        return (quiz, i) -> {
            // NFD splits an accented letter into the letter plus a combining mark, \p{M} drops the
            // mark, and each run of dots and spaces becomes one underscore: "sto. dgo. tsáchilas"
            // gives sto_dgo_tsachilas.
            String name = Normalizer.normalize(answers[i], Normalizer.Form.NFD)
                    .replaceAll("\\p{M}", "").replaceAll("[. ]+", "_");
            // getIdentifier gives 0 for a name with no drawable, and the test then stops with an
            // exception before reaching the assertion.
            int id = quiz.getResources().getIdentifier(name, "drawable", quiz.getPackageName());
            Bitmap drawn = BitmapFactory.decodeResource(quiz.getResources(), id);
            // Compares the centre pixel of the drawable decoded straight from resources with the
            // one Glide put in the view, reporting the drawable name on a mismatch.
            assertEquals(name, drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2),
                    centre(quiz.findViewById(view)));
        };
    }

    static BiConsumer<Activity, Integer> asks(String[] questions) {
        // The question text lives in R.id.capitales for both text quizzes.
        return (quiz, i) -> assertEquals(questions[i], ((TextView) quiz.findViewById(R.id.capitales)).getText());
    }
}
