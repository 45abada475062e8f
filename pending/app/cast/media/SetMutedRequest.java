/*
 * When run, sends the muted flag and the custom-data JSON fixed at construction to the service's
 * setMuted call, tagged with this request's id.
 */
package app.cast.media;

import com.google.android.gms.cast.internal.zzan;

import org.json.JSONObject;

final class SetMutedRequest extends RemoteRequest {
    final RemoteMediaClient client;
    final JSONObject customData;
    final boolean muted;

    SetMutedRequest(RemoteMediaClient remoteMediaClient, boolean z, JSONObject jSONObject) {
        super(remoteMediaClient, false);
        this.client = remoteMediaClient;
        this.muted = z;
        this.customData = jSONObject;
    }

    @Override
    protected final void executeRequest() throws zzan {
        RemoteMediaClient.getService(this.client).setMuted(getRequestId(), this.muted, this.customData);
    }
}
