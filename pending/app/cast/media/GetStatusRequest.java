/*
 * When run, asks the media client's service for its status, tagging the call with this request's
 * id; no other data is kept.
 */
package app.cast.media;

import com.google.android.gms.cast.internal.zzan;

final class GetStatusRequest extends RemoteRequest {
    final RemoteMediaClient client;

    GetStatusRequest(RemoteMediaClient remoteMediaClient) {
        super(remoteMediaClient, false);
        this.client = remoteMediaClient;
    }

    @Override
    protected final void executeRequest() throws zzan {
        RemoteMediaClient.getService(this.client).getStatus(getRequestId());
    }
}
