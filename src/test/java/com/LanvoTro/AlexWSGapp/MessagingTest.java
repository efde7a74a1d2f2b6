/*
 * Feeds a push intent that carries a notification title through the Firebase broadcast processor
 * while the process list is empty. It waits for the service start that this triggers, runs that
 * service through its lifecycle, and waits for the notification it posts before checking the
 * title. Both waits poll every 10 ms for up to 500 passes, about 5 s, because delivery crosses
 * threads and the main looper.
 */
package com.LanvoTro.AlexWSGapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.google.firebase.messaging.FcmBroadcastProcessor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Collections;
import java.util.concurrent.locks.LockSupport;

/** Push messages reach the manifest's messaging service, on the real Firebase Messaging base. */
public class MessagingTest extends AppTest {

    @Test
    public void aPushMessageWhileTheAppIsClosedShowsItsNotification() {
        Application app = RuntimeEnvironment.getApplication();
        // An empty list of running processes makes the app look closed, which is the case this
        // test names.
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.emptyList());
        // The title extra is the value that the final assertion reads back from the posted
        // notification.
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .addFlags(Intent.FLAG_RECEIVER_FOREGROUND).putExtra("message_type", "gcm")
                .putExtra("from", "1234").putExtra("google.message_id", "0:1")
                .putExtra("gcm.n.e", "1").putExtra("gcm.n.title", "Provincias del Ecuador");
        // What the library's broadcast receiver does with a message from the push server.
        new FcmBroadcastProcessor(app).process(message);
        Intent start = null;
        // Polls about 5 s in 10 ms steps because the processor hands the message on from another
        // thread; if nothing starts, start stays null and the next line throws
        // NullPointerException instead of failing an assertion.
        for (int wait = 0; wait < 500 && start == null; wait++) {
            LockSupport.parkNanos(10_000_000);
            start = shadowOf(app).getNextStartedService();
        }
        assertEquals(MyFirebaseMessagingService.class.getName(), start.getComponent().getClassName());

        ServiceController<MyFirebaseMessagingService> service =
                Robolectric.buildService(MyFirebaseMessagingService.class, start).create().bind();
        service.startCommand(0, 1);
        ShadowNotificationManager shown = shadowOf(app.getSystemService(NotificationManager.class));
        // Runs the main looper on each pass so that work the service posts there can reach the
        // notification manager.
        for (int wait = 0; wait < 500 && shown.size() == 0; wait++) {
            LockSupport.parkNanos(10_000_000);
            idle();
        }
        assertEquals(1, shown.size());
        assertEquals("Provincias del Ecuador",
                shown.getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
        // Ends the service's lifecycle so nothing is left running after the test.
        service.destroy();
    }
}
