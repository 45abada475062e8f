/*
 * Stand-in for ExoPlayer's media2 extension (com.google.android.exoplayer:extension-media2), which no
 * registry reachable here serves: the converter interface between ExoPlayer and media2 items.
 */
package com.google.android.exoplayer2.ext.media2;

public interface MediaItemConverter {
    androidx.media2.common.MediaItem convertToMedia2MediaItem(com.google.android.exoplayer2.MediaItem exoPlayerMediaItem);

    com.google.android.exoplayer2.MediaItem convertToExoPlayerMediaItem(androidx.media2.common.MediaItem media2MediaItem);
}
