package com.google.android.gms.cast;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

@com.google.android.gms.common.util.VisibleForTesting
class e2_2 extends com.google.android.gms.cast.internal.zzc {
    public e2_2(com.google.android.gms.common.api.GoogleApiClient apiClient) {
        super(apiClient);
    }

    /**
     * Subclasses must override this; the base body always throws a NullPointerException.
     */
    public void w(com.google.android.gms.cast.internal.zzw client) throws RemoteException {
        throw null;
    }

    /**
     * Every status passed here, whatever its code, produces a d2_2 that carries only that status.
     */
    @Override
    public final com.google.android.gms.common.api.Result createFailedResult(Status status) {
        return new d2_2(this, status);
    }

    /**
     * This narrows the generic client to com.google.android.gms.cast.internal.zzw and forwards it. A client of any other type
     * throws ClassCastException.
     */
    @Override
    public void doExecute(com.google.android.gms.common.api.Api.AnyClient client) throws RemoteException {
        w((com.google.android.gms.cast.internal.zzw) client);
    }
}
