/*
 * Asks the client's service to insert several queue items: the constructor keeps the client,
 * items, start index and custom data, and executeRequest passes them along with this request's id.
 */
package app.cast.media;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.internal.zzan;

import org.json.JSONObject;

final class QueueInsertRequest extends RemoteRequest {
    final RemoteMediaClient client;
    final JSONObject customData;
    final MediaQueueItem[] items;
    /**
     * Passed through unchanged as the insert index; no range check is made here.
     */
    final int startIndex;

    QueueInsertRequest(RemoteMediaClient remoteMediaClient, MediaQueueItem[] mediaQueueItemArr, int i, JSONObject jSONObject) {
        super(remoteMediaClient, false);
        this.client = remoteMediaClient;
        this.items = mediaQueueItemArr;
        this.startIndex = i;
        this.customData = jSONObject;
    }

    @Override
    protected final void executeRequest() throws zzan {
        // The trailing arguments are fixed at 0, -1 and -1L, unlike in the single-item insert.
        RemoteMediaClient.getService(this.client).queueInsertItems(getRequestId(), this.items, this.startIndex, 0, -1, -1L, this.customData);
    }
}
