/*
 * Reports a failed send for one request: it keeps the sender and request id, takes a status code
 * from the exception, and passes both to the client's service through onRequestFailed.
 */
package app.cast.media;

import com.google.android.gms.common.api.ApiException;

import tasks.FailureListener;

public final class FailureCallback implements FailureListener {
    public final long requestId;
    public final RequestSender sender;

    public FailureCallback(RequestSender requestSender, long j) {
        this.sender = requestSender;
        this.requestId = j;
    }

    @Override
    public final void onFailure(Exception exc) {
        RequestSender requestSender = this.sender;
        long j = this.requestId;
        // generic error code when the failure carries no status
        int statusCode = 13;
        // Only an ApiException carries its own status code; any other exception keeps 13.
        if (exc instanceof ApiException) {
            statusCode = ((ApiException) exc).getStatusCode();
        }
        RemoteMediaClient.getService(requestSender.client).onRequestFailed(j, statusCode);
    }
}
