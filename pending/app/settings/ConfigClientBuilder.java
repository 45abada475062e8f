package app.settings;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Builds the uf.k1_2 client for this API from its e_2.a_2 options.
 */
final class ConfigClientBuilder extends Api.AbstractClientBuilder {
    ConfigClientBuilder() {
    }

    @Override
    public final Api.Client buildClient(
            Context context,
            Looper looper,
            xe.g_2 connectionOptions,
            Object connectionOptionsExtended,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener
    ) {
        // The extended options must be an e_2.a_2. Any other type throws ClassCastException, and
        // null throws NullPointerException on the next field read.
        e_2.a_2 options = (e_2.a_2) connectionOptionsExtended;
        Bundle bundle = new Bundle();
        bundle.putInt("configuration", options.f);
        return new uf.k1_2(
                context,
                looper,
                connectionOptions,
                options.d,
                bundle,
                options.e,
                connectionCallbacks,
                onConnectionFailedListener
        );
    }
}
