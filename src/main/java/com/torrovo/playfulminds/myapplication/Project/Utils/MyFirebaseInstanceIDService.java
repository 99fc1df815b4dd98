/*
 * Saves the current Firebase push token through FCMSessionManager whenever Firebase reports that
 * the token has changed, so other code can read it back with getDeviceToken.
 */
package com.torrovo.playfulminds.myapplication.Project.Utils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    FCMSessionManager sessionManager;


    @Override
    public void onTokenRefresh() {
        String token = FirebaseInstanceId.getInstance().getToken();
        sessionManager = new FCMSessionManager(MyFirebaseInstanceIDService.this);
        sessionManager.setDeviceToken(token);

    }

}
