/*
 * Fetches the user's webcast passes under a fixed cache key, so every instance shares one Volley
 * cache entry whatever its URL.
 */
package net.bravatec.livephish.backend.request;

import com.android.volley.Response;

import java.util.HashMap;

import net.bravatec.livephish.backend.apimodel.containers.UserStashResponse;

public class UserWebcastsRequest extends GsonRequest<UserStashResponse> {

    public final static String CACHE_KEY = "UserWebcastsRequest";

    public UserWebcastsRequest(String url, Response.Listener<UserStashResponse> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, new HashMap<String, String>(), UserStashResponse.class, listener, errorListener);
    }

    @Override
    public String getCacheKey() {
        // Any URL maps to this same entry in Volley's cache.
        return CACHE_KEY;
    }
}
