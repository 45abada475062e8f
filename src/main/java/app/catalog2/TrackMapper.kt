/*
 * Maps a catalog track and its release into a Track. The release type picks both the date and the
 * description. A show uses its performance date and a "date, city, state" line, and an album uses
 * its release date and album title. Any other type, or a missing release, leaves both null. The
 * audio format list sets the 360 support state, and the business model depends only on
 * isUserSubscribed.
 */
package app.catalog2

import app.catalog.Track as CatalogTrack
import app.playback7.ReleaseContainer
import app.di3.ConfigModule
import app.util2.DateUtils
import app.util2.StringUtils
import app.util2.SupportState

fun CatalogTrack.toTrack(isUserSubscribed: Boolean): ReleaseContainer {
    val release = this.release
    // The same parsed value fills both dateCreated and performanceDate.
    val showDate = when (release?.releaseType) {
        ContainerType2.SHOW.value -> DateUtils.parseDate(release?.showDetails?.performanceDate)
        ContainerType2.ALBUM.value -> DateUtils.parseDate(release?.albumDetails?.releaseDate)
        else -> null
    }
    val description = when (release?.releaseType) {
        // For a show, joinWithComma gets the reformatted date, city and state in that order.
        ContainerType2.SHOW.value -> StringUtils.joinWithComma(
            listOf(
                DateUtils.reformatDate(release?.showDetails?.performanceDate),
                release?.showDetails?.venue?.city,
                release?.showDetails?.venue?.state
            )
        )
        ContainerType2.ALBUM.value -> release?.albumDetails?.albumTitle
        else -> null
    }
    // "== true" turns a null release or a null format list into false, which gives
    // SupportState.Unsupported.
    val hasReality360 = release?.audioFormatTypes?.contains(AudioFormat.REALITY_360_AUDIO.value) == true
    // A missing release gives container id "-1000000"
    // and marks the track available to subscribers. The business model follows the user's
    // subscription.
    return Track(
        id = id,
        containerId = release?.id ?: "-1000000",
        title = title,
        label = null,
        artistName = release?.artist?.name,
        artistId = release?.artist?.id,
        dateCreated = showDate,
        performanceDate = showDate,
        imageUrl = ConfigModule.imageHost("https://s3.amazonaws.com/static.example") + release?.coverImage?.url,
        showUrl = null,
        venueName = release?.showDetails?.venue?.name,
        venueCity = release?.showDetails?.venue?.city,
        venueState = release?.showDetails?.venue?.state,
        containerTitle = null,
        sharingAlbumTitle = null,
        description = description,
        duration = duration ?: 0,
        setNumber = null,
        isOffline = false,
        isHls = false,
        isAvailableForSubscribers = release?.isInSubscriptionProgram ?: true,
        sony360ProductAvailability = if (hasReality360) SupportState.Supported else SupportState.Unsupported,
        businessModel = if (isUserSubscribed) ReleaseContainer.BusinessModel.Subscription else ReleaseContainer.BusinessModel.Free
    )
}
