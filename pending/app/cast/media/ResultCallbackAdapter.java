/*
 * Turns status callbacks for one RemoteRequest into result objects. A completion becomes a
 * RequestCompletedResult built from the status code, plus the custom data and media error when the
 * payload is a MediaResponse; a replacement becomes a RequestReplacedResult with status 2103.
 */
package app.cast.media;

import android.util.Log;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

import app.cast2.MediaResponse;
import app.cast2.StatusCallback;

import androidx.annotation.Nullable;

final class ResultCallbackAdapter implements StatusCallback {
    final RemoteRequest request;

    ResultCallbackAdapter(RemoteRequest remoteRequest) {
        this.request = remoteRequest;
    }

    @Override
    public final void onRequestCompleted(long j, int i, @Nullable Object obj) {
        JSONObject jSONObject;
        // Any payload that is not a MediaResponse, null included, is treated as absent, so custom
        // data and media error stay null.
        if (!(obj instanceof MediaResponse)) {
            obj = null;
        }
        MediaResponse mediaResponse = (MediaResponse) obj;
        MediaError mediaError = null;
        if (mediaResponse != null) {
            jSONObject = mediaResponse.customData;
        } else {
            jSONObject = null;
        }
        if (mediaResponse != null) {
            mediaError = mediaResponse.mediaError;
        }
        try {
            this.request.a(new RequestCompletedResult(new Status(i), jSONObject, mediaError));
        } catch (IllegalStateException e) {
            Log.e("RemoteMediaClient", "Result already set when calling onRequestCompleted", e);
        }
    }

    @Override
    public final void onRequestReplaced(long j) {
        try {
            RemoteRequest remoteRequest = this.request;
            remoteRequest.a(new RequestReplacedResult(remoteRequest, new Status(2103)));
        } catch (IllegalStateException e) {
            Log.e("RemoteMediaClient", "Result already set when calling onRequestReplaced", e);
        }
    }
}
