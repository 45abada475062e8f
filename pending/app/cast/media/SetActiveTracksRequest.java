/*
 * When run, passes the MediaSeekOptions value held in the field named tracks to the service's
 * setActiveTracks call, tagged with this request's id; no other data is kept.
 */
package app.cast.media;

import com.google.android.gms.cast.internal.zzan;
import com.google.android.gms.cast.MediaSeekOptions;

final class SetActiveTracksRequest extends RemoteRequest {
    final RemoteMediaClient client;
    final MediaSeekOptions tracks;

    SetActiveTracksRequest(RemoteMediaClient remoteMediaClient, MediaSeekOptions mediaTrack) {
        super(remoteMediaClient, false);
        this.client = remoteMediaClient;
        this.tracks = mediaTrack;
    }

    @Override
    protected final void executeRequest() throws zzan {
        RemoteMediaClient.getService(this.client).setActiveTracks(getRequestId(), this.tracks);
    }
}
