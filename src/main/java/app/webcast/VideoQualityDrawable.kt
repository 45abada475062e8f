/*
 * Maps a webcast's quality to an icon resource, returning 0 for Standard, meaning no icon.
 */
package app.webcast

import net.bravatec.livephish.R

fun WebcastData.videoQualityDrawableRes(): Int {
    return when (quality) {
        WebcastData.VideoQuality.UHD_4K -> R.drawable.ic_4k
        WebcastData.VideoQuality.HD -> R.drawable.ic_hd
        else -> 0
    }
}
