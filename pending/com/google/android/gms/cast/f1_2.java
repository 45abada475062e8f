/*
 * Pending media request that loads a MediaInfo. It packs the media, the autoplay flag, the start
 * position, the active track ids and the custom data into a MediaLoadRequestData and sends it
 * through the channel from l_2.X, with the callback from E.
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.zzas;
import com.google.android.gms.cast.internal.zzau;

import org.json.JSONObject;

final class f1_2 extends r1_2 {
    final MediaInfo w;
    final boolean x;
    final long y;
    final long[] z;
    final JSONObject A;
    final l_2 B;

    f1_2(l_2 mediaClient, com.google.android.gms.common.api.GoogleApiClient apiClient, MediaInfo mediaInfo, boolean autoplay, long position, long[] trackIds, JSONObject customData) {
        super(mediaClient, apiClient);
        this.B = mediaClient;
        this.w = mediaInfo;
        this.x = autoplay;
        this.y = position;
        this.z = trackIds;
        this.A = customData;
    }

    @Override
    protected final void D(com.google.android.gms.cast.internal.zzw client) {
        // Building and sending both happen while holding the object that l_2.Y returns, so they do
        // not interleave with other code that synchronizes on that same object.
        Object lock = l_2.Y(this.B);
        synchronized (lock) {
            zzas channel = l_2.X(this.B);
            zzau callback = this.E();
            MediaLoadRequestData.Builder requestBuilder = new MediaLoadRequestData.Builder();
            requestBuilder.setMediaInfo(this.w);
            requestBuilder.setAutoplay(this.x);
            requestBuilder.setCurrentTime(this.y);
            requestBuilder.setActiveTrackIds(this.z);
            requestBuilder.setCustomData(this.A);
            channel.zzp(callback, requestBuilder.build());
        }
    }
}
