/*
 * A media channel result that carries only a status: the media error and custom data are always
 * null, and the status is the one given at construction.
 */
package app.cast.media;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

import androidx.annotation.Nullable;

final class StatusOnlyResult implements RemoteMediaClient.MediaChannelResult {
    final Status status;

    StatusOnlyResult(PendingResultImpl pendingResultImpl, Status status) {
        this.status = status;
    }

    @Override
    @Nullable
    public final MediaError getMediaError() {
        return null;
    }

    @Override
    @Nullable
    public final JSONObject getCustomData() {
        return null;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
