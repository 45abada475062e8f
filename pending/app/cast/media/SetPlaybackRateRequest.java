/*
 * When run, passes the rate given at construction and its custom-data JSON to the service's
 * setPlaybackRate call under this request's id; the double is not checked or clamped here.
 */
package app.cast.media;

import com.google.android.gms.cast.internal.zzan;

import org.json.JSONObject;

final class SetPlaybackRateRequest extends RemoteRequest {
    final RemoteMediaClient client;
    final JSONObject customData;
    final double rate;

    SetPlaybackRateRequest(RemoteMediaClient remoteMediaClient, double d, JSONObject jSONObject) {
        super(remoteMediaClient, false);
        this.client = remoteMediaClient;
        this.rate = d;
        this.customData = jSONObject;
    }

    @Override
    protected final void executeRequest() throws zzan {
        RemoteMediaClient.getService(this.client).setPlaybackRate(getRequestId(), this.rate, this.customData);
    }
}
