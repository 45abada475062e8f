package com.google.android.gms.cast;

/**
 * Runnable that, when run, passes the captured status to g0_2.z0 together with the listener's d.
 */
public final class d0_2 implements Runnable {
    public final f0_2 d;
    public final ne.t0_2 e;

    public d0_2(f0_2 d, ne.t0_2 e) {
        this.d = d;
        this.e = e;
    }

    @Override
    public final void run() {
        f0_2 listener = this.d;
        ne.t0_2 status = this.e;

        g0_2.z0(listener.d, status);
    }

}
