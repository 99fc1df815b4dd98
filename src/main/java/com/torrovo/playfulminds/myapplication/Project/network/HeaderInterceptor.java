/*
 * Adds request headers to each call passing through an OkHttp client, choosing the header set from
 * a mode string fixed at construction. The "login" mode sends only format and device
 * identification. Every other mode also sends the stored token and the active school, branch,
 * role, role id and academic year. The session values are read inside intercept on each request,
 * so a change to the stored session applies to the next call without rebuilding the client.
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

public class HeaderInterceptor implements Interceptor {
    Activity activity;
    String type;
    private SessionManagerPlayfulMinds sessionManager;
    FCMSessionManager sessionManagerFCM;


    /**
     * type must be non-null, because intercept calls equalsIgnoreCase on it. The session manager
     * comes from getInstance, while the FCM manager is built from the activity.
     */
    public HeaderInterceptor(Activity activity, String type) {
        this.activity = activity;
        this.type = type;
        sessionManagerFCM = new FCMSessionManager(activity);
        sessionManager = SessionManagerPlayfulMinds.getInstance(activity);

    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        // Request customization: add request headers
        Request.Builder requestBuilder = null;
        // The mode is matched case-insensitively, so "LOGIN" also lands here. This branch sends no
        // Authorization header and no active-context headers.
        if (type.equalsIgnoreCase("login")) {
            requestBuilder = original.newBuilder()
                    .addHeader("Device-Type", "android")
                    .addHeader("Content-Type", "application/x-www-form-urlencoded")
                    .addHeader("Accept", "application/json")
                    .addHeader("Fcm-Token", sessionManagerFCM.getDeviceToken())
                    .addHeader("Device-Token", Build.SERIAL);
        } else if (type.equalsIgnoreCase("studentList")) {
            // Sends the same headers as the default branch plus app_version, set to the fixed text
            // "13" by String.valueOf(13).
            requestBuilder = original.newBuilder()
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
                    .addHeader("currentAcademicYear", sessionManager.getCURRENT_ACADEMIC())
                    .addHeader("app_version", String.valueOf(13));
        } else {
            // Any other mode, including an unrecognised string, gets the full authenticated set.
            requestBuilder = original.newBuilder()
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
        }
        // OkHttp's addHeader rejects null values, so a null token or session value throws inside
        // intercept before the request is sent. addHeader appends rather than replaces, so a
        // header already on the original request stays alongside the new one.
        Request request = requestBuilder.build();
        return chain.proceed(request);
    }

}
