package app.billing2;

import androidx.annotation.NonNull;

/**
 * Callback invoked with a result from the billing client.
 */
@ApiMarker
public interface ResultCallback {
    /**
     * Callers must pass a non-null result, per the annotation.
     */
    @ApiMarker
    void onResult(@NonNull com.android.billingclient.api.b_2 result);
}
