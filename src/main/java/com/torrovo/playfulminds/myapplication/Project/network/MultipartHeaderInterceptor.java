/*
 * Adds one fixed set of authenticated headers to every request, with no mode switch. The set
 * matches the default branch of HeaderInterceptor: format headers, device identification, the
 * stored token, and the active school, branch, role, role id and academic year, all read from the
 * session on each call.
 */
package com.torrovo.playfulminds.myapplication.Project.network;

import android.app.Activity;
import android.os.Build;

import com.torrovo.playfulminds.myapplication.Project.Utils.FCMSessionManager;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class MultipartHeaderInterceptor implements Interceptor {
    Activity activity;
    private SessionManagerPlayfulMinds sessionManager;
    FCMSessionManager sessionManagerFCM;

    /**
     * Leaves both session managers unset. intercept reads from them, so only an instance built
     * with the Activity constructor has the values it needs.
     */
    public MultipartHeaderInterceptor() {
    }

    public MultipartHeaderInterceptor(Activity activity) {
        this.activity = activity;
        sessionManagerFCM = new FCMSessionManager(activity);
        sessionManager = SessionManagerPlayfulMinds.getInstance(activity);

    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        // Each session value must be non-null, since OkHttp's addHeader throws on a null value.
        Request original = chain.request();
        //Request customization: add request headers
        Request.Builder requestBuilder = original.newBuilder()
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", sessionManager.getTOKEN())
                .addHeader("Device-Type", "android")
                .addHeader("Device-Token", Build.SERIAL)
                .addHeader("Fcm-Token", sessionManagerFCM.getDeviceToken())
                .addHeader("activeSchool", sessionManager.getACTIVE_SCHOOL())
                .addHeader("activeBranch", sessionManager.getACTIVE_BRANCH())
                .addHeader("activeRole", (sessionManager.getACTIVE_ROLE()))
                .addHeader("activeRoleId", sessionManager.getACTIVE_ROLE_ID())
                .addHeader("currentAcademicYear", sessionManager.getCURRENT_ACADEMIC());

        Request request = requestBuilder.build();
        return chain.proceed(request);
    }

}
