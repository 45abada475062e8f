/*
 * When run, sends a JSON custom-data object to the client's service, tagged with this request's
 * id; the object is stored at construction and passed on unchanged.
 */
package app.cast.media;

import com.google.android.gms.cast.internal.zzan;

import org.json.JSONObject;

final class SetCustomDataRequest extends RemoteRequest {
    final RemoteMediaClient client;
    final JSONObject customData;

    SetCustomDataRequest(RemoteMediaClient remoteMediaClient, JSONObject jSONObject) {
        super(remoteMediaClient, false);
        this.client = remoteMediaClient;
        this.customData = jSONObject;
    }

    @Override
    protected final void executeRequest() throws zzan {
        RemoteMediaClient.getService(this.client).setCustomData(getRequestId(), this.customData);
    }
}
