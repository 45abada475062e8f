/*
 * Asks the client's service to set tracks: the constructor keeps the client, the item array and
 * custom data, and executeRequest sends them with this request's id.
 */
package app.cast.media;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.internal.zzan;

import org.json.JSONObject;

final class SetTracksRequest extends RemoteRequest {
    final RemoteMediaClient client;
    final JSONObject customData;
    /**
     * The array is kept by reference, so changes the caller makes to it before executeRequest
     * reach the service.
     */
    final MediaQueueItem[] tracks;

    SetTracksRequest(RemoteMediaClient remoteMediaClient, MediaQueueItem[] mediaQueueItemArr, JSONObject jSONObject) {
        super(remoteMediaClient, false);
        this.client = remoteMediaClient;
        this.tracks = mediaQueueItemArr;
        this.customData = jSONObject;
    }

    @Override
    protected final void executeRequest() throws zzan {
        // Only tracks and custom data vary. The other arguments are always 0, -1L, 0, false and
        // null.
        RemoteMediaClient.getService(this.client).setTracks(getRequestId(), 0, -1L, this.tracks, 0, false, null, this.customData);
    }
}
