/*
 * Runs a search whose JSON reply is parsed into the given response class by the base Gson request
 * alone; a null header map falls back to Volley's defaults.
 */
package net.bravatec.livephish.backend.request;

import com.android.volley.Response;

import java.util.Map;

import androidx.annotation.Nullable;

import net.bravatec.livephish.backend.apimodel.containers.SearchResponse;

public class SearchRequest extends GsonRequest<SearchResponse> {

    public SearchRequest(int method, String url, @Nullable Map<String, String> headers, Class<SearchResponse> clazz,
                         Response.Listener<SearchResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, headers, clazz, listener, errorListener);
    }
}
