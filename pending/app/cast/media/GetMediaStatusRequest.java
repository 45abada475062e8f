/*
 * When run, asks the media client's service for the media status under this request's id; the
 * request holds nothing but the client.
 */
package app.cast.media;

import com.google.android.gms.cast.internal.zzan;

final class GetMediaStatusRequest extends RemoteRequest {
    final RemoteMediaClient client;

    GetMediaStatusRequest(RemoteMediaClient remoteMediaClient) {
        super(remoteMediaClient, false);
        this.client = remoteMediaClient;
    }

    @Override
    protected final void executeRequest() throws zzan {
        RemoteMediaClient.getService(this.client).getMediaStatus(getRequestId());
    }
}
