/*
 * Fetches a playlist as a PlaylistResponse through the base Gson parse alone, without the track
 * enrichment that PlaylistRequest adds.
 */
package net.bravatec.livephish.backend.request;

import com.android.volley.Response;

import java.util.Map;

import net.bravatec.livephish.backend.apimodel.containers.PlaylistResponse;

public class PlaylistCashedRequest extends GsonRequest<PlaylistResponse> {
    public PlaylistCashedRequest(int method, String url, Map<String, String> headers, Response.Listener<PlaylistResponse> listener,
            Response.ErrorListener errorListener) {
        super(method, url, headers, PlaylistResponse.class, listener, errorListener);
    }
}
