/*
 * Builds the CastServiceClient for the cast API whenever GoogleApi connects.
 */
package app.cast2;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import app.connection.ClientSettings;

/** Client factory for the {@code CastServiceClient}. */
final class CastClientFactory extends Api.AbstractClientBuilder<CastServiceClient, Api.ApiOptions.NoOptions> {

    @Override
    public final CastServiceClient buildClient(Context context, Looper looper, ClientSettings clientSettings,
        Api.ApiOptions.NoOptions apiOptions,
        GoogleApiClient.ConnectionCallbacks connectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // Passes context, looper, settings and both callbacks straight through. The options
        // argument is not passed on, because CastServiceClient sets its own service identity,
        // descriptor and bind action.
        return new CastServiceClient(context, looper, clientSettings, connectionCallbacks,
            connectionFailedListener);
    }
}
