/*
 * Handles the outcome of a connection attempt for a GmsClient. Success reports RESULT_SUCCESS to
 * the client's status listener, and failure either falls back or reports the failure.
 */
package app.connection;

import android.os.Bundle;

public final class ConnectFailureHandler extends ClientCallbackBase {
    final GmsClient client;
    @androidx.annotation.BinderThread
    public ConnectFailureHandler(GmsClient gmsClient, int i, Bundle bundle) {
        super(gmsClient, i, null);
        this.client = gmsClient;
    }

    @Override
    protected final boolean onSuccess() {
        this.client.statusListener.onResult(com.google.android.gms.common.ConnectionResult.RESULT_SUCCESS);
        return true;
    }

    @Override
    protected final void onFailure(com.google.android.gms.common.ConnectionResult connectionResult) {
        // When a fallback is possible it replaces reporting the failure.
        if (this.client.isFallbackEnabled() && GmsClient.canFallBack(this.client)) {
            GmsClient.fallBack(this.client, 16);
        } else {
            // The status listener hears the result before the client's own failure callback runs.
            this.client.statusListener.onResult(connectionResult);
            this.client.onConnectionFailed(connectionResult);
        }
    }
}
