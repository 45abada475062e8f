/*
 * Holds optional display and playback metadata for one video; every field defaults to null except
 * durationSeconds, which uses -1 when unset.
 */
package app.video

import app.catalog2.Webcast
import app.telemetry.enums.StreamType

data class VideoDetails(
    val title: String? = null,
    val subTitle: String? = null,
    val formattedVenue: String? = null,
    val chapters: List<VideoChapter>? = null,
    val videoUrl: String? = null,
    val video: VideoInfo? = null,
    val containerId: String? = null,
    val coverUrl: String? = null,
    val webcast: Webcast? = null,
    val isHd: Boolean? = null,
    val isLive: Boolean? = null,
    val isSony360: Boolean? = null,
    val videoContentType: StreamType? = null,
    val durationSeconds: Long = -1
) {
    val hasMultipleChapters: Boolean
        get() = chapters?.let {
            // Both a null chapter list and a single chapter yield false, so only two or more
            // chapters count.
            it.size > 1
        } ?: false
}
