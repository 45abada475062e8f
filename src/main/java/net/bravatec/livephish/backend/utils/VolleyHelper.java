/*
 * Holds one process-wide Volley request queue and a persisted flag for whether images should load.
 * init must run first: it builds the queue on a DefaultHurlStack and reads the flag from shared
 * preferences, defaulting to true when nothing is stored. Until then getRequestQueue throws, while
 * the two cancel methods do nothing. enableImagesLoading writes the flag back synchronously with
 * commit and updates the in-memory copy that isImagesLoadingEnabled returns.
 */
package net.bravatec.livephish.backend.utils;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import com.android.volley.toolbox.Volley;

public class VolleyHelper {

    private static RequestQueue sRequestQueue;
    private static boolean isImagesLoadingEnabled;

    /**
     * The same string names both the preferences file and the boolean entry stored inside it.
     */
    private static final String KEY = "VOLLEY_PREFS_KEY";

    private VolleyHelper() {
    }

    public static void clearCache() {
        sRequestQueue.getCache().clear();
    }

    public static void clearCache(String key) {
        sRequestQueue.getCache().remove(key);
    }

    public static void cancelAll(final Object tag) {
        if (sRequestQueue != null) {
            sRequestQueue.cancelAll(tag);
        }
    }

    public static void cancelAllRequests() {
        if (sRequestQueue != null) {
            // This filter accepts every request, so all pending requests are cancelled whatever
            // their tag.
            sRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return true;
                }
            });
        }
    }

    public static void enableImagesLoading(Context context, boolean value) {
        context.getSharedPreferences(KEY, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY, value)
                .commit();

        isImagesLoadingEnabled = value;
    }

    public static RequestQueue getRequestQueue() {
        if (sRequestQueue != null) {
            return sRequestQueue;
        } else {
            throw new IllegalStateException("Not initialized");
        }
    }

    public static void init(Context context) {
        sRequestQueue = Volley.newRequestQueue(context, new DefaultHurlStack(context));

        isImagesLoadingEnabled = context
                .getSharedPreferences(KEY, Context.MODE_PRIVATE)
                .getBoolean(KEY, true);
    }

    public static boolean isImagesLoadingEnabled() {
        return isImagesLoadingEnabled;
    }

}
