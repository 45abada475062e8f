/*
 * When run, sends the array of active track ids to the client's service under this request's id;
 * the array is passed on exactly as given at construction.
 */
package app.cast.media;

import com.google.android.gms.cast.internal.zzan;

final class SetActiveTrackIdsRequest extends RemoteRequest {
    final RemoteMediaClient client;
    final long[] trackIds;

    SetActiveTrackIdsRequest(RemoteMediaClient remoteMediaClient, long[] jArr) {
        super(remoteMediaClient, false);
        this.client = remoteMediaClient;
        this.trackIds = jArr;
    }

    @Override
    protected final void executeRequest() throws zzan {
        RemoteMediaClient.getService(this.client).setActiveTrackIds(getRequestId(), this.trackIds);
    }
}
