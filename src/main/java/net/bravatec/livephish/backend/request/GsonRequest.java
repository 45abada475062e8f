/*
 * Base Volley request that turns a JSON response body into an object of a given class with Gson;
 * every request in this package extends it. The constructors set the URL, headers, priority,
 * logging flag and a shared retry policy. Volley then calls parseNetworkResponse on the raw bytes
 * and deliverResponse with the result. Before Gson runs, a responseAvailabilityCode in the body
 * can turn the response into a server or auth error. Subclasses call this parse first and
 * post-process a non-null result.
 */
package net.bravatec.livephish.backend.request;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;

import java.util.Map;

import com.google.gson.Gson;

import org.json.JSONObject;

import com.android.volley.toolbox.HttpHeaderParser;

import logging.Logger;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;

public class GsonRequest<T> extends Request<T> {
    private final Gson mGson = new Gson();
    private final Class<T> mClazz;
    private final Map<String, String> mHeaders;
    private final Response.Listener<T> mListener;
    private final Request.Priority mPriority;
    private final boolean mLog;
    private String url;

    public GsonRequest(int method, String url, Map<String, String> headers, Class<T> clazz, Response.Listener<T> listener,
            Response.ErrorListener errorListener) {
        // Delegates with logging off to the constructor that fixes priority at HIGH.
        this(method, url, headers, clazz, listener, errorListener, false);
    }

    public GsonRequest(int method, String url, Map<String, String> headers, Priority priority, Class<T> clazz, Response.Listener<T> listener,
            Response.ErrorListener errorListener, boolean log) {
        super(method, url, errorListener);
        this.url = url;
        setRetryPolicy();
        mClazz = clazz;
        mListener = listener;
        mHeaders = headers;
        mPriority = priority;
        mLog = log;
        // Every request writes its URL to the debug log when it is built.
        Logger.debug(url);
    }

    public GsonRequest(int method, String url, Map<String, String> headers, Class<T> clazz, Response.Listener<T> listener,
            Response.ErrorListener errorListener, boolean log) {
        super(method, url, errorListener);
        this.url = url;
        setRetryPolicy();
        mClazz = clazz;
        mListener = listener;
        mHeaders = headers;
        mPriority = Request.Priority.HIGH;
        mLog = log;
        Logger.debug(url);
    }

    private void setRetryPolicy() {
        // Sets a 3000 ms initial timeout, up to 5 retries and a backoff multiplier of 1.0. Under
        // Volley's policy the timeout doubles on each retry: 3000, 6000, 12000 ms and so on.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(3000, 5, 1.0F);
        setRetryPolicy(policy);
    }

    @Override
    public Priority getPriority() {
        return mPriority;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A null header map falls back to Volley's default headers.
        return mHeaders != null ? mHeaders : super.getHeaders();
    }

    @Override
    protected void deliverResponse(T response) {
        // With no listener, a parsed response is dropped without notice.
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        String json = "";
        try {
            // The charset comes from the Content-Type header, and Volley's default is used when
            // none is named.
            json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            if (mLog) {
                Logger.debug(json);
            }
            JSONObject object = new JSONObject(json);
            // An absent code counts as 0. A code of 0, or any code outside the two pairs below,
            // goes on to the Gson parse.
            int responseAvailabilityCode = 0;
            if (object.has("responseAvailabilityCode")) {
                responseAvailabilityCode = object.getInt("responseAvailabilityCode");
            }
            if (responseAvailabilityCode != 0) {
                if (responseAvailabilityCode == 3 || responseAvailabilityCode == 7) {
                    return Response.error(new ServerError());
                } else if (responseAvailabilityCode == 2 || responseAvailabilityCode == 6) {
                    return Response.error(new AuthFailureError());
                }
            }
            if (!TextUtils.isEmpty(json)) {
                return Response.success(mGson.fromJson(json, mClazz), HttpHeaderParser.parseCacheHeaders(response));
            }
            return Response.error(new ParseError(response));
        } catch (Exception e) {
            Logger.error(e, "Cannot parse response with url: %s, json: %s", url, json);
            return Response.error(new ParseError(e));
        }
    }
}
