package app.cast2;

import com.google.android.gms.common.api.Status;

import result.ApiResult;

/**
 * Base for calls that run against a CastApiConnection and produce a result of type R.
 */
public abstract class CastOperation<R extends ApiResult> extends com.google.android.gms.common.api.internal.b_2.a_2<R, CastApiConnection> {
    public CastOperation(com.google.android.gms.common.api.c_2 googleApiClient) {
        super(com.google.android.gms.cast.c_2.j, googleApiClient);
    }

    // The argument is ignored; the result always fails with status 2001.
    public final void failPending(int statusCode) {
        a(k(new Status(2001)));
    }
}
