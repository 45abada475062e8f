/*
 * Maps four source types onto ReleaseData rows: show summaries, container sources, catalog
 * releases and release responses. Each converter lets the caller mark the row as playable, and
 * three of them can hide the artist name by passing null. Date text depends on the source: show
 * dates are reformatted, albums show only a year, and container type 1 shows only a year.
 */
package app.converter

import app.catalog.Release
import app.container.ContainerSource
import app.container.ShowSummary
import app.di3.ConfigModule
import app.model.ReleaseResponse
import app.release.ReleaseData
import app.util2.DateUtils.formatMonthDayYear
import app.util2.DateUtils.formatYear
import app.util2.DateUtils.formatYearOf
import app.util2.DateUtils.reformatDate
import app.catalog2.AudioFormat

/**
 * The arguments are positional: the artist id is left empty, the venue name falls back to the
 * title, and the is4K and isVideo slots are always false.
 */
fun ShowSummary.toShowItem(canBePlayed: Boolean = false): ReleaseData {
    return ReleaseData(
        containerId, "", artistName, imageUrl, venueName
            ?: title, venueCity, venueState, reformatDate(date),
        false, false, canBePlayed
    )
}

/**
 * Container type 1 gets only the year as its date, and any other type gets month-day-year. The
 * video flag comes from hasVideo(), while 4K is always false.
 */
fun ContainerSource.toEventItem(
    canBePlayed: Boolean = false,
    shouldShowArtistName: Boolean = true
): ReleaseData {
    return ReleaseData(
        id,
        "",
        if (shouldShowArtistName) artistName else null,
        imageUrl,
        venueName,
        venueCity,
        venueState,
        if (containerType == 1) formatYear(date) else formatMonthDayYear(date),
        false,
        hasVideo(),
        canBePlayed
    )
}

fun Release.toRecordingItem(
    canBePlayed: Boolean = false,
    shouldShowArtistName: Boolean = true
): ReleaseData {
    // Show data wins over album data. A performance date is reformatted; otherwise the album
    // release date yields just its year; with neither, the date is an empty string.
    val date = showDetails?.performanceDate?.let { reformatDate(it) }
        ?: albumDetails?.releaseDate?.let { formatYearOf(it) }.orEmpty()

    val venueOrAlbum = showDetails?.venue?.name ?: albumDetails?.albumTitle ?: ""

    val id = this.id
    val artistId = artist?.id.orEmpty()
    val artistName = if (shouldShowArtistName) artist?.name.orEmpty() else null
    // The cover URL is the configured image host followed by the image path. A missing cover path
    // leaves the host string alone.
    val coverImage = ConfigModule.imageHost("https://s3.amazonaws.com/media.example") + this.coverImage?.url.orEmpty()
    val city = showDetails?.venue?.city
    val state = showDetails?.venue?.state
    val hasHD = getVideoFormats().contains(AudioFormat.HD_VIDEO)
    val isVideo = hasVideoContent ?: false

    return ReleaseData(
        id = id,
        artistId = artistId,
        artistName = artistName,
        coverUrl = coverImage,
        description = venueOrAlbum,
        venueCity = city,
        venueState = state,
        date = date,
        is4K = hasHD,
        isVideo = isVideo,
        canBePlayed = canBePlayed
    )
}

fun ReleaseResponse.toTrackItem(
    canBePlayed: Boolean = false,
    shouldShowArtistName: Boolean = true
): ReleaseData {
    val id = this.id
    val artistId = artist.id
    val artistName = if (shouldShowArtistName) artist.name else null
    val coverImage = image?.url.orEmpty()
    val venueOrAlbum = venueName
    val city = venue?.city
    val state = venue?.state
    val date = performanceDate?.let { reformatDate(it) }
        ?: albumReleaseDate?.let { formatYearOf(it) }.orEmpty()
    val hasHD = getVideoFormats().contains(AudioFormat.HD_VIDEO)
    // Unlike toRecordingItem, the artist is read without a null check, and the description is the
    // venue name only, with no album fallback.
    val isVideo = hasVideoOnDemand

    return ReleaseData(
        id = id,
        artistId = artistId,
        artistName = artistName,
        coverUrl = coverImage,
        description = venueOrAlbum,
        venueCity = city,
        venueState = state,
        date = date,
        is4K = hasHD,
        isVideo = isVideo,
        canBePlayed = canBePlayed
    )
}
