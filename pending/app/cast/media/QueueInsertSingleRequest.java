/*
 * When run, inserts one media queue item through the client's service, using the insert index,
 * playback position and custom data fixed at construction.
 */
package app.cast.media;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.internal.zzan;

import org.json.JSONObject;

final class QueueInsertSingleRequest extends RemoteRequest {
    final RemoteMediaClient client;
    final JSONObject customData;
    final int index;
    final MediaQueueItem item;
    final long position;

    QueueInsertSingleRequest(RemoteMediaClient remoteMediaClient, MediaQueueItem mediaQueueItem, int i, long j, JSONObject jSONObject) {
        super(remoteMediaClient, false);
        this.client = remoteMediaClient;
        this.item = mediaQueueItem;
        this.index = i;
        this.position = j;
        this.customData = jSONObject;
    }

    @Override
    protected final void executeRequest() throws zzan {
        // The single item is wrapped in a one-element array; the two zeros are passed between the
        // index and the position arguments.
        RemoteMediaClient.getService(this.client).queueInsertItems(getRequestId(), new MediaQueueItem[]{this.item}, this.index, 0, 0, this.position, this.customData);
    }
}
