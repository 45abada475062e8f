/*
 * A pending result with no GoogleApiClient behind it, whose failed result is a StatusOnlyResult
 * carrying just the given status.
 */
package app.cast.media;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import result.ApiResult;

final class PendingResultImpl extends BasePendingResult {
    PendingResultImpl() {
        super((com.google.android.gms.common.api.GoogleApiClient) null);
    }

    @Override
    protected final ApiResult createFailedResult(Status status) {
        return new StatusOnlyResult(this, status);
    }
}
