/*
 * Base class for Cast API calls made through a GoogleApiClient, which lets subclasses end a
 * pending call with a failed result.
 */
package app.cast2;

import com.google.android.gms.common.api.Status;

import result.ApiResult;

public abstract class CastOperation<R extends ApiResult> extends com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl<R, CastApiConnection> {
    public CastOperation(com.google.android.gms.common.api.GoogleApiClient googleApiClient) {
        // Every subclass is tied to the Cast API key, whichever client it is given.
        super(com.google.android.gms.cast.Cast.API, googleApiClient);
    }

    // The argument is ignored; the result always fails with status 2001.
    public final void failPending(int statusCode) {
        setResult(createFailedResult(new Status(2001)));
    }
}
