/*
 * Entry point for the cast service API, built on GoogleApi with no options. Its static Api
 * definition pairs a client key with CastClientFactory, so a connection builds a
 * CastServiceClient.
 */
package app.cast2;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

public final class CastApiClient extends GoogleApi<Api.ApiOptions.NoOptions> {

    private static final Api.ClientKey<CastServiceClient> CLIENT_KEY;
    private static final Api.AbstractClientBuilder<CastServiceClient, Api.ApiOptions.NoOptions>
            CLIENT_FACTORY;
    private static final Api<Api.ApiOptions.NoOptions>
            CAST_API;

    static {
        // Key and factory are created once per process and shared by every CastApiClient through
        // CAST_API.
        CLIENT_KEY = new Api.ClientKey<>();
        CLIENT_FACTORY = new CastClientFactory();
        CAST_API = new Api<>
                ("CastApi.API",
                        CLIENT_FACTORY,
                        CLIENT_KEY);
    }

    /**
     * No options and default settings, so each instance differs only by its Context.
     */
    public CastApiClient(Context context) {
        super(context, CAST_API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

}
