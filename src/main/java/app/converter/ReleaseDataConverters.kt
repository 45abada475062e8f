package app.converter

import app.catalog2.AudioFormat
import app.model.ReleaseResponse
import app.release.ReleaseData
import app.util2.DateUtils

/**
 * A catalogue release as the release tiles show it. The tile may be played when it is downloaded
 * (artist videos, view all) or when the user's permissions allow it (Watch tab).
 */
fun ReleaseResponse.toReleaseData(isDownloaded: Boolean = false): ReleaseData = toReleaseItem(isAvailable = isDownloaded)

fun ReleaseResponse.toReleaseItem(isAvailable: Boolean = false): ReleaseData = ReleaseData(
    id = id,
    artistId = artist.id,
    artistName = artist.name,
    coverUrl = image?.url ?: coverImage.orEmpty(),
    description = venueName,
    venueCity = venue?.city,
    venueState = venue?.state,
    // The show date when there is one, else the album's release year.
    date = performanceDate?.let { DateUtils.reformatDate(it) } ?: albumReleaseDate?.let { DateUtils.formatYearOf(it) }.orEmpty(),
    is4K = getVideoFormats().contains(AudioFormat.HD_VIDEO),
    isVideo = hasVideoOnDemand,
    canBePlayed = isAvailable
)
