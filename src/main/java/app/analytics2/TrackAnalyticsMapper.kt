/*
 * Converts a PlayableItem from the playback layer into the UserContentPlayed analytics model.
 * Private translators map each player enum one-to-one onto its analytics counterpart, and
 * toPlaybackEvent combines them with the item's own fields and the caller's arguments. Each
 * translator is a when expression with no else branch, so it must cover every constant. Adding a
 * constant on the player side stops compilation until a mapping is added here.
 */
@file:JvmName("TrackAnalyticsMapper")

package app.analytics2

import app.analytics2.PlaybackModels.UserContentPlayed

import app.playback.model.PlayableItem

/**
 * The receiver is nullable so an item without an access tier still maps, to Unknown, rather than
 * needing a check at the call site.
 */
private fun PlayableItem.AccessTier?.toLicenseType(): UserContentPlayed.BusinessModel = when(this) {
    null -> UserContentPlayed.BusinessModel.Unknown
    PlayableItem.AccessTier.Subscription -> UserContentPlayed.BusinessModel.Subscription
    PlayableItem.AccessTier.Purchased -> UserContentPlayed.BusinessModel.Purchased
    PlayableItem.AccessTier.Free -> UserContentPlayed.BusinessModel.Free
}

/**
 * Every quality maps to the analytics constant of the same name, including Unknown, so no quality
 * is lost or merged.
 */
private fun PlayableItem.AudioQuality.toAudioQuality() = when(this) {
    PlayableItem.AudioQuality.Lossless -> UserContentPlayed.Quality.Lossless
    PlayableItem.AudioQuality.Mqa -> UserContentPlayed.Quality.Mqa
    PlayableItem.AudioQuality.Sony360 -> UserContentPlayed.Quality.Sony360
    PlayableItem.AudioQuality.Lossy -> UserContentPlayed.Quality.Lossy
    PlayableItem.AudioQuality.Sd -> UserContentPlayed.Quality.Sd
    PlayableItem.AudioQuality.Hd -> UserContentPlayed.Quality.Hd
    PlayableItem.AudioQuality.Resolution4k -> UserContentPlayed.Quality.Resolution4k
    PlayableItem.AudioQuality.HdSony360 -> UserContentPlayed.Quality.HdSony360
    PlayableItem.AudioQuality.Resolution4kSony360 -> UserContentPlayed.Quality.Resolution4kSony360
    PlayableItem.AudioQuality.Unknown -> UserContentPlayed.Quality.Unknown
}

private fun PlayableItem.StreamFormat.toStreamFormat(): UserContentPlayed.StreamingType = when(this) {
    PlayableItem.StreamFormat.Progressive -> UserContentPlayed.StreamingType.Progressive
    PlayableItem.StreamFormat.Hls -> UserContentPlayed.StreamingType.Hls
    PlayableItem.StreamFormat.Dash -> UserContentPlayed.StreamingType.Dash
    PlayableItem.StreamFormat.Unknown -> UserContentPlayed.StreamingType.Unknown
}

/**
 * Unlike the other translators this one is public. Only SVOD and NugsTV change spelling on the
 * analytics side, to Svod and NugsTv.
 */
fun PlayableItem.ContainerType2.toContentType(): UserContentPlayed.ContentSubtype = when (this) {
    PlayableItem.ContainerType2.Unknown -> UserContentPlayed.ContentSubtype.Unknown
    PlayableItem.ContainerType2.Show -> UserContentPlayed.ContentSubtype.Show
    PlayableItem.ContainerType2.Album -> UserContentPlayed.ContentSubtype.Album
    PlayableItem.ContainerType2.Single -> UserContentPlayed.ContentSubtype.Single
    PlayableItem.ContainerType2.Playlist -> UserContentPlayed.ContentSubtype.Playlist
    PlayableItem.ContainerType2.Radio -> UserContentPlayed.ContentSubtype.Radio
    PlayableItem.ContainerType2.SVOD -> UserContentPlayed.ContentSubtype.Svod
    PlayableItem.ContainerType2.Event -> UserContentPlayed.ContentSubtype.Event
    PlayableItem.ContainerType2.NugsTV -> UserContentPlayed.ContentSubtype.NugsTv
    PlayableItem.ContainerType2.Exclusive -> UserContentPlayed.ContentSubtype.Exclusive
    PlayableItem.ContainerType2.Livestream -> UserContentPlayed.ContentSubtype.Livestream
}

/**
 * The content type comes from the caller, while the subtype is derived from the item's
 * containerType. A null artistName becomes an empty string, but the other nullable fields pass
 * through unchanged. showName and showId come from the container's title and id, and publishDate
 * from dateCreated. venue, trackId and addedVia are always null here. duration is copied
 * unchanged, with no unit conversion.
 */
fun PlayableItem.toPlaybackEvent(type: UserContentPlayed.ContentType2, duration: Double, metadata: PlaybackModels.PlaybackMetadata) =
        UserContentPlayed(
                contentType = type,
                subtype = containerType.toContentType(),
                artistName = artistName ?: "",
                artistId = artistId,
                showName = containerTitle,
                showId = containerId,
                performanceDate = performanceDate,
                publishDate = dateCreated,
                venue = null,
                city = venueCity,
                state = venueState,
                businessModel = businessModel.toLicenseType(),
                trackName = title,
                trackId = null,
                quality = audioQuality.toAudioQuality(),
                streamingType = streamFormat.toStreamFormat(),
                duration = duration,
                isLive = isLivestream(),
                path = path,
                metadata = metadata,
                addedVia = null
        )
