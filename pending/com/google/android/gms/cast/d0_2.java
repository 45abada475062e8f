package com.google.android.gms.cast;

/**
 * Runnable that, when run, passes the captured status to zzbt.zzA together with the listener's zza.
 */
public final class d0_2 implements Runnable {
    public final zzbs d;
    public final com.google.android.gms.cast.internal.zzab e;

    public d0_2(zzbs d, com.google.android.gms.cast.internal.zzab e) {
        this.d = d;
        this.e = e;
    }

    @Override
    public final void run() {
        zzbs listener = this.d;
        com.google.android.gms.cast.internal.zzab status = this.e;

        zzbt.zzA(listener.zza, status);
    }

}
