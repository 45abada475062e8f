/*
 * Receives per-request messages with a status and optional result, and a completion signal.
 */
package app.cast2;

import androidx.annotation.Nullable;

public interface StatusCallback {
    void onMessageReceived(long requestId, int statusCode, @Nullable Object result);
    void onRequestCompleted(long requestId);
}
