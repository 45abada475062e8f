package com.google.android.gms.cast;

import app.cast2.r_2;
import app.cast2.t_2;

import org.json.JSONObject;

final class f1_2 extends r1_2 {
    final MediaInfo w;
    final boolean x;
    final long y;
    final long[] z;
    final JSONObject A;
    final l_2 B;

    f1_2(l_2 mediaClient, com.google.android.gms.common.api.c_2 apiClient, MediaInfo mediaInfo, boolean autoplay, long position, long[] trackIds, JSONObject customData) {
        super(mediaClient, apiClient);
        this.B = mediaClient;
        this.w = mediaInfo;
        this.x = autoplay;
        this.y = position;
        this.z = trackIds;
        this.A = customData;
    }

    @Override
    protected final void D(ne.r0_2 client) {
        // The request is built and sent while holding the lock object from l_2.Y. This keeps the
        // send from interleaving with other code that synchronizes on the same object.
        Object lock = l_2.Y(this.B);
        synchronized (lock) {
            r_2 channel = l_2.X(this.B);
            t_2 callback = this.E();
            // The trackIds array is handed to the builder by reference, not copied here.
            f_2.a_2 requestBuilder = new f_2.a_2();
            requestBuilder.j(this.w);
            requestBuilder.e(this.x);
            requestBuilder.h(this.y);
            requestBuilder.b(this.z);
            requestBuilder.i(this.A);
            channel.S(callback, requestBuilder.a());
        }
    }
}
