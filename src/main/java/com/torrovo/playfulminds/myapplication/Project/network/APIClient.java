package com.torrovo.playfulminds.myapplication.Project.network;

import android.app.Activity;

import com.torrovo.playfulminds.myapplication.Project.Constant.NetworkConstant;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients for APIInterface: Gson for bodies, RxJava 1 Observables for calls,
 * and OkHttp with the header interceptor that the kind of call needs. A new client is built on
 * each call, so its interceptor holds only the activity of that call.
 */
public class APIClient {

    /**
     * Java system property that, when set, replaces NetworkConstant.PLAYFULMINDS_BASE_URL as the
     * server address (for example http://127.0.0.1:8080/playfulminds/api/v3/). The Volley queue
     * of UnifyApplication reads the same property.
     */
    public static final String BASE_URL_PROPERTY = "playfulminds.base_url";

    /**
     * The base URL all clients use, always ending in "/" as Retrofit requires.
     */
    public static String getBaseUrl() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        if (baseUrl == null || baseUrl.trim().isEmpty()) {
            return NetworkConstant.PLAYFULMINDS_BASE_URL;
        }
        baseUrl = baseUrl.trim();
        return baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    /**
     * Login client: the "login" header set, without Authorization or the active-session headers.
     */
    public static Retrofit getClient(Activity activity) {
        return build(new HeaderInterceptor(activity, "login"));
    }

    /**
     * Client for every ordinary call: the full session header set.
     */
    public static Retrofit getClientTimeLine(Activity activity) {
        return build(new HeaderInterceptor(activity, "timeline"));
    }

    /**
     * Client for the attendance student list: the session header set plus app_version.
     */
    public static Retrofit getClientStudentList(Activity activity) {
        return build(new HeaderInterceptor(activity, "studentList"));
    }

    /**
     * Client for multipart uploads (and the event list): the session header set.
     */
    public static Retrofit getMultiPartClientEvent(Activity activity) {
        return build(new MultipartHeaderInterceptor(activity));
    }

    private static Retrofit build(Interceptor headerInterceptor) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(headerInterceptor)
                .build();
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .build();
    }
}
