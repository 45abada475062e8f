/*
 * Holds the display values for one webcast row, with an optional source Webcast and a required
 * quality.
 */
package app.webcast

import app.catalog2.Webcast

data class WebcastData(
    val id: String,
    val artistId: String?,
    val artistName: String?,
    val imageUrl: String?,
    val venueName: String?,
    val venueLocation: String?,
    val date: String?,
    val isLive: Boolean,
    val canWatch: Boolean,
    val quality: VideoQuality,
    val webcast: Webcast?
) {

    /**
     * Only HD and UHD_4K map to an icon.
     */
    enum class VideoQuality {
        Standard,
        HD,
        UHD_4K
    }
}
