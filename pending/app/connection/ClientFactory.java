package app.connection;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Factory for {@link ApiClient} instances.
 */
@com.google.android.gms.common.annotation.KeepForSdk
public class ClientFactory {
    private ClientFactory() {
        // No public constructor.
    }

    /**
     * Returns a client that uses {@link ClientApiKey#DEFAULT_KEY}.
     *
     * @param context the context to connect with.
     * @return a {@link ApiClient}.
     */
    @NonNull
    @com.google.android.gms.common.annotation.KeepForSdk
    public static ApiClient getDefaultClient(@NonNull Context context) {
        return createClient(context, ClientApiKey.DEFAULT_KEY);
    }

    /**
     * Creates a client for the given key.
     *
     * @param context the context to connect with.
     * @param apiKey  the key of the client.
     * @return a {@link ApiClient}.
     */
    @NonNull
    @com.google.android.gms.common.annotation.KeepForSdk
    public static ApiClient createClient(
        @NonNull Context context,
        @NonNull ClientApiKey apiKey
    ) {
        // A new client is built on every call, even for equal keys. Nothing is cached here.
        return new com.google.android.gms.common.internal.service.zao(context, apiKey);
    }
}
