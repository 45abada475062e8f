package app.settings;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Builds the zzdd client for this API from its CastRemoteDisplayOptions.
 */
final class ConfigClientBuilder extends Api.AbstractClientBuilder {
    ConfigClientBuilder() {
    }

    @Override
    public final Api.Client buildClient(
            Context context,
            Looper looper,
            com.google.android.gms.common.internal.ClientSettings connectionOptions,
            Object connectionOptionsExtended,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener
    ) {
        // The extended options must be a CastRemoteDisplayOptions. Any other type throws ClassCastException, and
        // null throws NullPointerException on the next field read.
        com.google.android.gms.cast.CastRemoteDisplay.CastRemoteDisplayOptions options = (com.google.android.gms.cast.CastRemoteDisplay.CastRemoteDisplayOptions) connectionOptionsExtended;
        Bundle bundle = new Bundle();
        bundle.putInt("configuration", options.zzc);
        return new com.google.android.gms.internal.cast.zzdd(
                context,
                looper,
                connectionOptions,
                options.zza,
                bundle,
                options.zzb,
                connectionCallbacks,
                onConnectionFailedListener
        );
    }
}
