package com.torrovo.playfulminds.myapplication.Project.Utils;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.torrovo.playfulminds.myapplication.Project.Constant.NetworkConstant;
import com.torrovo.playfulminds.myapplication.Project.network.APIClient;

/**
 * The application object. It holds the one Volley request queue that the chat screens and the
 * notification list send their requests through.
 */
public class UnifyApplication extends Application {

    public static final String TAG = UnifyApplication.class.getSimpleName();

    /**
     * Host prefix of the absolute notification list URL in NotificationFragment. It is the same
     * school API, so it moves with the configured base URL too.
     */
    private static final String NOTIFICATIONS_BASE_URL = "https://school-api.example/app/api/v3/";

    private static UnifyApplication mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized UnifyApplication getInstance() {
        return mInstance;
    }

    /**
     * Created on first use. When the APIClient.BASE_URL_PROPERTY system property is set, every
     * request URL that starts with a known server prefix is sent to that base URL instead, as the
     * Retrofit clients are.
     */
    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext(), new HurlStack(new HurlStack.UrlRewriter() {
                @Override
                public String rewriteUrl(String originalUrl) {
                    String configured = System.getProperty(APIClient.BASE_URL_PROPERTY);
                    if (configured == null || configured.trim().isEmpty()) {
                        return originalUrl;
                    }
                    String[] prefixes = {NetworkConstant.PLAYFULMINDS_BASE_URL, NOTIFICATIONS_BASE_URL};
                    for (String prefix : prefixes) {
                        if (originalUrl.startsWith(prefix)) {
                            return APIClient.getBaseUrl() + originalUrl.substring(prefix.length());
                        }
                    }
                    return originalUrl;
                }
            }));
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }
}
