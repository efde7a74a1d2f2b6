package com.LanvoTro.AlexWSGapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.concurrent.locks.LockSupport;

/** What the tests share: sounds that play, and the main looper run as the app would run it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {

    @Before
    public void letSoundsPlay() {
        // Robolectric decodes no audio: MediaPlayer.create gives null without media info.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the 500 ms that a quiz waits after a right answer go by. */
    static void wait500() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The centre pixel of what Glide put in the view, or 0 when it loads nothing in 5 s. */
    static int centre(ImageView view) {
        // Glide decodes on its own threads and then posts the image to the main looper.
        for (int wait = 0; wait < 500 && !(view.getDrawable() instanceof BitmapDrawable); wait++) {
            LockSupport.parkNanos(10_000_000);
            idle();
        }
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
