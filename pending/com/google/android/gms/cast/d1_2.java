/*
 * Pending media request that, once run against the client, either finishes at once or sends a
 * single request through the channel from l_2.X. That request carries the item id, a position and
 * custom data, and its result comes back through the callback from E.
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.zzan;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.cast.internal.zzas;
import com.google.android.gms.cast.internal.zzau;

import org.json.JSONObject;

final class d1_2 extends r1_2 {
    final int w;
    final long x;
    final JSONObject y;
    final l_2 z;

    d1_2(l_2 mediaClient, com.google.android.gms.common.api.GoogleApiClient apiClient, int itemId, long position, JSONObject customData) {
        super(mediaClient, apiClient);
        this.z = mediaClient;
        this.w = itemId;
        this.x = position;
        this.y = customData;
    }

    @Override
    protected final void D(com.google.android.gms.cast.internal.zzw client) throws zzan {
        // When l_2.V gives -1 for the item id, no message is sent and the call completes at once
        // with a Status of code 0.
        if (l_2.V(this.z, this.w) == -1) {
            Status status = new Status(0);
            q1_2 result = new q1_2(this, status);
            this.setResult(result);
        } else {
            zzas channel = l_2.X(this.z);
            zzau callback = this.E();
            channel.zzA(callback, this.w, this.x, null, 0, false, null, this.y);
        }

    }
}
