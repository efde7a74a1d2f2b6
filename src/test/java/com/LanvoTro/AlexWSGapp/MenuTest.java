/*
 * Drives the launcher screen under Robolectric. One test resolves the launch intent to its
 * activity, checks the action bar and that every image button shows a loaded picture, then renders
 * the window into a PNG. The other test taps each button on a fresh menu and checks which quiz
 * starts and that the menu finishes. BUTTONS and the quizzes array are matched by index, so their
 * orders must stay in step.
 */
package com.LanvoTro.AlexWSGapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

public class MenuTest extends AppTest {

    /**
     * Ordered to match the quizzes array below: the button at index i must start the quiz at index
     * i.
     */
    static final int[] BUTTONS = {R.id.imageButton, R.id.imageButton2, R.id.imageButton4,
            R.id.imageButton3, R.id.imageButton5, R.id.imageButton7};

    /** Starts the app as the launcher does; target/menu.png then shows the screen. */
    @Test
    public void launcherOpensTheMenuWithSixPictureButtons() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.LanvoTro.AlexWSGapp");
        // The activity is found through the package manager's launch intent rather than named, so
        // the test checks whichever activity the package declares as its launch entry.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        AppCompatActivity menu = (AppCompatActivity) Robolectric.buildActivity(launcher, launch)
                .setup().get();

        assertNotNull(menu.getSupportActionBar());
        for (int id : BUTTONS) {
            ImageButton button = menu.findViewById(id);
            // centre gives 0 when Glide loads nothing within about 5 s, so a non-zero centre pixel
            // means a bitmap arrived; a fully transparent centre pixel would also read 0 and fail
            // here.
            assertNotEquals("picture on button " + id, 0, centre(button));
        }
        View screen = menu.getWindow().getDecorView();
        // A fixed 480 by 800 layout gives the screenshot a set size whatever the test device's
        // screen is.
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        Bitmap shot = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // The path is relative to the working directory, and the target folder must already exist,
        // or FileOutputStream throws and the test fails.
        try (FileOutputStream png = new FileOutputStream("target/menu.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    @Test
    public void eachButtonOpensItsQuizAndClosesTheMenu() {
        Class<?>[] quizzes = {MainActivity4_costa.class, MainActivity2_nivel1.class,
                MainActivity4_oriente.class, MainActivity5_todas.class,
                MainActivity_capitales.class, MainActivity_provincias.class};
        for (int i = 0; i < BUTTONS.length; i++) {
            // A new menu for each button, because the click finishes the menu and started()
            // consumes the one intent that the click produced.
            MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
            menu.findViewById(BUTTONS[i]).performClick();
            // started reads the next started activity from the shadow, so each fresh menu is
            // expected to yield exactly one intent here.
            assertEquals(quizzes[i].getName(), started(menu).getComponent().getClassName());
            assertTrue(menu.isFinishing());
        }
    }
}
