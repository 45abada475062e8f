package app.converter

import app.catalog.Release
import app.container.ContainerSource
import app.container.ShowSummary
import app.model.ReleaseResponse
import app.release.ReleaseData
import app.util2.formatMonthDayYear
import app.util2.formatYear
import app.util2.formatYearOf
import app.util2.reformatDate
import app.catalog2.AudioFormat

/**
 * A null venueName falls back to title. The second field is always an empty string here.
 */
fun ShowSummary.toShowItem(canBePlayed: Boolean = false): ReleaseData {
    return ReleaseData(
        containerId, "", artistName, imageUrl, venueName
            ?: title, venueCity, venueState, reformatDate(date),
        false, false, canBePlayed
    )
}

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
    // The show performance date wins. Otherwise the album release year is used, and the result is
    // empty when neither exists.
    val date = showDetailsAlt?.performanceDateAlt?.let { reformatDate(it) }
        ?: albumDetailsAlt?.releaseDateAlt?.let { formatYearOf(it) }.orEmpty()

    val venueOrAlbum = showDetailsAlt?.venueAlt?.nameValue ?: albumDetailsAlt?.albumTitleAlt ?: ""

    val id = idAlt
    val artistId = artistAlt?.idAlt.orEmpty()
    // When hidden, the artist name is null rather than empty, which keeps "hidden" distinct from
    // "unknown".
    val artistName = if (shouldShowArtistName) artistAlt?.nameAlt.orEmpty() else null
    // The relative cover path is appended to a fixed host. A null path yields just the host
    // prefix.
    val coverImage = "https://s3.amazonaws.com/media.example" + coverImageAlt?.urlValue.orEmpty()
    val city = showDetailsAlt?.venueAlt?.cityValue
    val state = showDetailsAlt?.venueAlt?.stateValue
    val hasHD = videoFormats.contains(AudioFormat.HdVideo)
    // A null video flag counts as false.
    val hasVideo = hasVideoContentAlt ?: false

    return ReleaseData(
        id2 = id,
        id3 = artistId,
        artistName = artistName,
        image = coverImage,
        venueOrAlbum = venueOrAlbum,
        venueCity = city,
        venueState = state,
        date = date,
        hasHD = hasHD,
        hasVideo = hasVideo,
        canBePlayed = canBePlayed
    )
}

fun ReleaseResponse.toTrackItem(
    canBePlayed: Boolean = false,
    shouldShowArtistName: Boolean = true
): ReleaseData {
    val id = id4
    val artistId = artistValue.id
    val artistName = if (shouldShowArtistName) artistValue.name else null
    // Unlike the Release mapping, the image URL is used as-is with no host prefix.
    val coverImage = image?.urlValue.orEmpty()
    val venueOrAlbum = venueName
    val city = venue?.cityValue
    val state = venue?.stateValue
    val date = performanceDate?.let { reformatDate(it) }
        ?: albumReleaseDateValue?.let { formatYearOf(it) }.orEmpty()
    val hasHD = videoFormats.contains(AudioFormat.HdVideo)
    val hasVideo = hasVideoOnDemand

    return ReleaseData(
        id2 = id,
        id3 = artistId,
        artistName = artistName,
        image = coverImage,
        venueOrAlbum = venueOrAlbum,
        venueCity = city,
        venueState = state,
        date = date,
        hasHD = hasHD,
        hasVideo = hasVideo,
        canBePlayed = canBePlayed
    )
}
