package com.google.android.gms.cast;

public final class e0_2 implements Runnable {
    public final zzbs d;
    public final String e;
    public final String f;

    public e0_2(zzbs d, String e, String f) {
        this.d = d;
        this.e = e;
        this.f = f;
    }

    @Override
    public final void run() {
        zzbs listener = this.d;
        String namespace = this.e;
        String message = this.f;
        Cast.MessageReceivedCallback messageCallback;
        // The lookup runs under the map's lock, but the callback is invoked after the lock is
        // released, so it never runs while holding zze.
        synchronized (listener.zza.zze) {
            messageCallback = listener.zza.zze.get(namespace);
        }

        if (messageCallback != null) {
            messageCallback.onMessageReceived(zzbt.zzq(listener.zza), namespace, message);
        } else {
            zzbt.zzr().d("Discarded message for unknown namespace '%s'", new Object[]{namespace});
        }

    }
}
