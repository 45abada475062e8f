package com.google.android.gms.cast;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

@jf.d0_2
class e2_2 extends ne.x_2 {
    public e2_2(com.google.android.gms.common.api.c_2 apiClient) {
        super(apiClient);
    }

    /**
     * Subclasses must override this; the base body always throws a NullPointerException.
     */
    public void w(ne.r0_2 client) throws RemoteException {
        throw null;
    }

    /**
     * Every status passed here, whatever its code, produces a d2_2 that carries only that status.
     */
    @Override
    public final se.n_2 k(Status status) {
        return new d2_2(this, status);
    }

    /**
     * This narrows the generic client to ne.r0_2 and forwards it. A client of any other type
     * throws ClassCastException.
     */
    @Override
    public void w(com.google.android.gms.common.api.a_2.b_2 client) throws RemoteException {
        w((ne.r0_2) client);
    }
}
