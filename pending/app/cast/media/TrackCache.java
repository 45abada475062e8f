/*
 * An LRU cache of media queue items keyed by integer; since sizeOf is not overridden, the capacity
 * passed in counts entries, and evicted keys go to the owning PlayableItem.
 */
package app.cast.media;

import android.util.LruCache;

import com.google.android.gms.cast.MediaQueueItem;
import app.connection.ConnectionChecks;

final class TrackCache extends LruCache<Integer, MediaQueueItem> {
    final PlayableItem owner;

    TrackCache(PlayableItem playableItem, int i) {
        super(i);
        this.owner = playableItem;
    }

    @Override
    protected final void entryRemoved(boolean z, Integer num, MediaQueueItem oldItem, MediaQueueItem newItem) {
        // keys of evicted entries are remembered
        if (z) {
            ConnectionChecks.checkNotNull(this.owner.pendingIds);
            this.owner.pendingIds.add(num);
        }
    }
}
