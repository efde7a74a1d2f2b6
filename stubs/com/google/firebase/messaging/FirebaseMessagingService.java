// Stand-in for Firebase Cloud Messaging's service base: Google's push servers can't be had here,
// so no message ever arrives. A plain Service that nothing binds to. See the README.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
