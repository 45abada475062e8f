package com.salesforce.marketingcloud.media;

import F0.ByteCounter;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.util.LruCache;

/** A cache that holds strong references to a limited number of values. Each time a value is accessed, it is moved to the head of a queue. */
public class BitmapMemoryLruCache {

    static final class BitmapAndSize {
        final Bitmap bitmap;
        final int byteCount;

        BitmapAndSize(Bitmap bitmap, int byteCount) {
            this.bitmap = bitmap;
            this.byteCount = byteCount;
        }
    }

    private final LruCache<String, BitmapAndSize> cache;

    BitmapMemoryLruCache(Context context) {
        cache = new LruCache<String, BitmapAndSize>(calculateMemoryCacheSize(context)) {
            @Override
            protected int sizeOf(String key, BitmapAndSize value) {
                // Sizes are in bytes, so the cache's maxSize is a byte budget, not an entry count.
                return value.byteCount;
            }
        };
    }

    private static int calculateMemoryCacheSize(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean largeHeap = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
        int memoryClass = largeHeap ? am.getLargeMemoryClass() : am.getMemoryClass();
        // Target half of the available heap.
        int size = (int) (1024L * 1024L * memoryClass / 2);
        // Bound to max size for mem cache.
        size = Math.min(size, 64 * 1024 * 1024);

        // A low-RAM device halves the capped value again. For example, 64 MiB becomes 32 MiB.
        return am.isLowRamDevice() ? size / 2 : size;
    }

    void clear() {
        cache.evictAll();
    }

    /** Retrieve an image for the specified {@code key} or {@code null}. */
    Bitmap get(String key) {
        BitmapAndSize bitmap = cache.get(key);
        if (bitmap != null) {
            return bitmap.bitmap;
        }
        return null;
    }

    /** Store an image in the cache for the specified {@code key}. */
    void set(String key, Bitmap bitmap) {
        // A null key or bitmap is ignored without error; LruCache itself rejects nulls.
        if (key == null || bitmap == null) {
            return;
        }
        int byteCount = ByteCounter.getByteCount(bitmap);
        if (byteCount > cache.maxSize()) {
            // If the bitmap is too big for the cache, don't even attempt to store it. Doing so will cause
            // the cache to be cleared. Instead just evict an existing element with the same key if it
            // exists.
            cache.remove(key);
            return;
        }

        cache.put(key, new BitmapAndSize(bitmap, byteCount));
    }
}
