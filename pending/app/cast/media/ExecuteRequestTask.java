/*
 * Sends one CastRequest through the media client's service when executeRequest runs, tagging the
 * call with this task's request id.
 */
package app.cast.media;

import app.settings.CastRequest;
import com.google.android.gms.cast.internal.zzan;

final class ExecuteRequestTask extends RemoteRequest {
    final RemoteMediaClient client;
    final CastRequest request;

    ExecuteRequestTask(RemoteMediaClient remoteMediaClient, CastRequest castRequest) {
        // Passes false as the superclass flag, like the other request classes beside it.
        super(remoteMediaClient, false);
        this.client = remoteMediaClient;
        this.request = castRequest;
    }

    @Override
    protected final void executeRequest() throws zzan {
        RemoteMediaClient.getService(this.client).execute(getRequestId(), this.request);
    }
}
