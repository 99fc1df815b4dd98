package com.torrovo.playfulminds.myapplication.Project.Utils;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.torrovo.playfulminds.myapplication.Project.Constant.NetworkConstant;

import java.io.UnsupportedEncodingException;

/**
 * Volley request whose JSON reply is parsed with Gson into responseClass. url is a path relative
 * to NetworkConstant.PLAYFULMINDS_BASE_URL (for example "chat/chat-list"). Headers and form
 * parameters come from the caller's getHeaders and getParams overrides.
 */
public class NetworkCustomRequest<T> extends Request<T> {

    private final Gson gson = new Gson();
    private final Class<T> responseClass;
    private final Response.Listener<T> listener;

    public NetworkCustomRequest(int method, String url, Class<T> responseClass, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // The queue of UnifyApplication maps this base URL to the configured server.
        super(method, NetworkConstant.PLAYFULMINDS_BASE_URL + url, errorListener);
        this.responseClass = responseClass;
        this.listener = listener;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            return Response.success(gson.fromJson(json, responseClass), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }
}
