/*
 * When run, passes the volume given at construction and its custom-data JSON to the service's
 * setVolume call under this request's id; the double is passed on with no range check here.
 */
package app.cast.media;

import com.google.android.gms.cast.internal.zzan;

import org.json.JSONObject;

final class SetVolumeRequest extends RemoteRequest {
    final RemoteMediaClient client;
    final JSONObject customData;
    final double volume;

    SetVolumeRequest(RemoteMediaClient remoteMediaClient, double d, JSONObject jSONObject) {
        super(remoteMediaClient, false);
        this.client = remoteMediaClient;
        this.volume = d;
        this.customData = jSONObject;
    }

    @Override
    protected final void executeRequest() throws zzan {
        RemoteMediaClient.getService(this.client).setVolume(getRequestId(), this.volume, this.customData);
    }
}
