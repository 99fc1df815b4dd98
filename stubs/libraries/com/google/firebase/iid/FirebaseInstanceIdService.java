/*
 * Stand-in written here, from its callers, for the unserved FirebaseInstanceIdService (dropped
 * from firebase-iid; the served firebase-iid 20.0.1 still has FirebaseInstanceId.getToken()). A
 * plain Service: started with the token-change action, it calls onTokenRefresh().
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    /** The action the manifest registers this service for: the instance id token changed. */
    private static final String ACTION_INSTANCE_ID_EVENT = "com.google.firebase.INSTANCE_ID_EVENT";

    /** Called when the token has changed; read the new one with FirebaseInstanceId.getToken(). */
    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_INSTANCE_ID_EVENT.equals(intent.getAction())) {
            onTokenRefresh();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
