/*
 * Pending media request that moves one queue item to a new index. It finds the item's current
 * index through l_2.V and finishes without sending anything when the item is unknown, the index is
 * negative, or the item is already at that index. Otherwise it turns the target index into the id
 * of the item to insert before and sends a reorder through the channel from l_2.X.
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.zzan;
import com.google.android.gms.common.api.Status;

import java.util.Locale;

import com.google.android.gms.cast.internal.zzas;
import com.google.android.gms.cast.internal.zzau;

import org.json.JSONObject;

final class e1_2 extends r1_2 {
    final int w;
    final int x;
    final JSONObject y;
    final l_2 z;

    e1_2(l_2 mediaClient, com.google.android.gms.common.api.GoogleApiClient apiClient, int itemId, int newIndex, JSONObject customData) {
        super(mediaClient, apiClient);
        this.z = mediaClient;
        this.w = itemId;
        this.x = newIndex;
        this.y = customData;
    }

    @Override
    protected final void D(com.google.android.gms.cast.internal.zzw client) throws zzan {
        boolean movingForward = false;
        int currentIndex = l_2.V(this.z, this.w);
        Status status;
        q1_2 result;
        if (currentIndex == -1) {
            status = new Status(0);
            result = new q1_2(this, status);
            this.setResult(result);
        } else if (this.x < 0) {
            status = new Status(2001, String.format(Locale.ROOT, "Invalid request: Invalid newIndex %d.", new Object[]{this.x}));
            result = new q1_2(this, status);
            this.setResult(result);
        } else if (currentIndex == this.x) {
            status = new Status(0);
            result = new q1_2(this, status);
            this.setResult(result);
        } else {
            // The client's current MediaStatus is needed to find which item occupies the target
            // slot, so without it the request fails with code 2001.
            MediaStatus mediaStatus = this.z.d();
            if (mediaStatus == null) {
                status = new Status(2001, String.format(Locale.ROOT, "Invalid request: Invalid MediaStatus"));
                result = new q1_2(this, status);
                this.setResult(result);
            } else {
                if (this.x > currentIndex) {
                    movingForward = true;
                }

                // Moving forward inserts before the item after the target slot
                int targetIndex = movingForward ? this.x + 1 : this.x;
                // For example, an item at index 1 moving to 3 looks up index 4, so it lands after
                // the item now at 3, while a move from 2 to 0 looks up index 0. If no item exists
                // at the looked-up index, 0 is passed as the insert-before id.
                MediaQueueItem targetItem = mediaStatus.getQueueItem(targetIndex);
                int insertBeforeItemId = targetItem != null ? targetItem.getItemId() : 0;
                zzas channel = l_2.X(this.z);
                zzau callback = this.E();
                channel.zzz(callback, new int[]{this.w}, insertBeforeItemId, this.y);
            }
        }

    }
}
