package com.google.android.gms.cast;

public final class e0_2 implements Runnable {
    public final f0_2 d;
    public final String e;
    public final String f;

    public e0_2(f0_2 d, String e, String f) {
        this.d = d;
        this.e = e;
        this.f = f;
    }

    @Override
    public final void run() {
        f0_2 listener = this.d;
        String namespace = this.e;
        String message = this.f;
        c_2.e_2 messageCallback;
        // The lookup runs under the map's lock, but the callback is invoked after the lock is
        // released, so it never runs while holding C.
        synchronized (listener.d.C) {
            messageCallback = listener.d.C.get(namespace);
        }

        if (messageCallback != null) {
            messageCallback.a(g0_2.p0(listener.d), namespace, message);
        } else {
            g0_2.q0().a("Discarded message for unknown namespace '%s'", new Object[]{namespace});
        }

    }
}
