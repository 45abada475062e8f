/*
 * When run, sends a queue update through the client's service carrying the items, a start index, a
 * value named repeatMode, a position and custom data, all fixed at construction.
 */
package app.cast.media;

import com.google.android.gms.cast.MediaQueueItem;

import org.json.JSONObject;

final class QueueUpdateRequest extends RemoteRequest {
    final RemoteMediaClient client;
    final JSONObject customData;
    final MediaQueueItem[] items;
    final int repeatMode;
    final long position;
    final int startIndex;

    QueueUpdateRequest(RemoteMediaClient remoteMediaClient, MediaQueueItem[] mediaQueueItemArr, int i, int i2, long j, JSONObject jSONObject) {
        super(remoteMediaClient, false);
        this.client = remoteMediaClient;
        this.items = mediaQueueItemArr;
        this.startIndex = i;
        this.repeatMode = i2;
        this.position = j;
        this.customData = jSONObject;
    }

    @Override
    protected final void executeRequest() {
        // Arguments pass straight through in constructor order, so the constructor's first and
        // second int parameters reach the service as startIndex and then repeatMode.
        RemoteMediaClient.getService(this.client).queueUpdateItems(getRequestId(), this.items, this.startIndex, this.repeatMode, this.position, this.customData);
    }
}
