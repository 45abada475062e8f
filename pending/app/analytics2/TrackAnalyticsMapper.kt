package app.analytics2

import app.playback.model.PlayableItem

/**
 * A null tier becomes Unknown rather than failing. The when has no else, so a new AccessTier value
 * will not compile until it is mapped here.
 */
private fun PlayableItem.AccessTier?.toLicenseType(): PlaybackEvent.PurchaseType = when(this) {
    null -> PlaybackEvent.PurchaseType.Unknown
    PlayableItem.AccessTier.Subscription -> PlaybackEvent.PurchaseType.Subscription
    PlayableItem.AccessTier.Purchased -> PlaybackEvent.PurchaseType.Purchased
    PlayableItem.AccessTier.Free -> PlaybackEvent.PurchaseType.Free
}

/**
 * This is a one-to-one mapping by name. The input comes from finishState, not from any property
 * named for quality.
 */
private fun PlayableItem.AudioQuality.toAudioQuality() = when(this) {
    PlayableItem.AudioQuality.Lossless -> PlaybackEvent.AudioQualityValue.Lossless
    PlayableItem.AudioQuality.Mqa -> PlaybackEvent.AudioQualityValue.Mqa
    PlayableItem.AudioQuality.Sony360 -> PlaybackEvent.AudioQualityValue.Sony360
    PlayableItem.AudioQuality.Lossy -> PlaybackEvent.AudioQualityValue.Lossy
    PlayableItem.AudioQuality.Sd -> PlaybackEvent.AudioQualityValue.Sd
    PlayableItem.AudioQuality.Hd -> PlaybackEvent.AudioQualityValue.Hd
    PlayableItem.AudioQuality.Resolution4k -> PlaybackEvent.AudioQualityValue.Resolution4k
    PlayableItem.AudioQuality.HdSony360 -> PlaybackEvent.AudioQualityValue.HdSony360
    PlayableItem.AudioQuality.Resolution4kSony360 -> PlaybackEvent.AudioQualityValue.Resolution4kSony360
    PlayableItem.AudioQuality.Unknown -> PlaybackEvent.AudioQualityValue.Unknown
}

/**
 * An exhaustive when with no else, so any new StreamFormat value must be added here before this
 * file compiles.
 */
private fun PlayableItem.StreamFormat.toStreamFormat(): PlaybackEvent.StreamFormatValue = when(this) {
    PlayableItem.StreamFormat.Progressive -> PlaybackEvent.StreamFormatValue.Progressive
    PlayableItem.StreamFormat.Hls -> PlaybackEvent.StreamFormatValue.Hls
    PlayableItem.StreamFormat.Dash -> PlaybackEvent.StreamFormatValue.Dash
    PlayableItem.StreamFormat.Unknown -> PlaybackEvent.StreamFormatValue.Unknown
}

/**
 * This is public while the other mappers are private. Any new ContainerType2 value must be mapped
 * here before this file compiles.
 */
fun PlayableItem.ContainerType2.toContentType(): PlaybackEvent.ContentTypeValue = when (this) {
    PlayableItem.ContainerType2.Unknown -> PlaybackEvent.ContentTypeValue.Unknown
    PlayableItem.ContainerType2.Show -> PlaybackEvent.ContentTypeValue.Show
    PlayableItem.ContainerType2.Album -> PlaybackEvent.ContentTypeValue.Album
    PlayableItem.ContainerType2.Single -> PlaybackEvent.ContentTypeValue.Single
    PlayableItem.ContainerType2.Playlist -> PlaybackEvent.ContentTypeValue.Playlist
    PlayableItem.ContainerType2.Radio -> PlaybackEvent.ContentTypeValue.Radio
    PlayableItem.ContainerType2.SVOD -> PlaybackEvent.ContentTypeValue.Svod
    PlayableItem.ContainerType2.Event -> PlaybackEvent.ContentTypeValue.Event
    PlayableItem.ContainerType2.NugsTV -> PlaybackEvent.ContentTypeValue.NugsTv
    PlayableItem.ContainerType2.Exclusive -> PlaybackEvent.ContentTypeValue.Exclusive
    PlayableItem.ContainerType2.Livestream -> PlaybackEvent.ContentTypeValue.Livestream
}

/**
 * The nullable artistName, thumbnailUrl and coverUrl become "" so those event fields are never
 * null. Other nullable values pass through unchanged. The duration argument goes into
 * positionSeconds. The release date is read from dateCreated and the show name from title.
 */
fun PlayableItem.toPlaybackEvent(type: PlaybackEvent.PlaybackSource, duration: Double, metadata: EventMetadata) =
        PlaybackEvent(
                type = type,
                subType = containerType.toContentType(),
                artistName = artistName ?: "",
                artistID = artistId,
                artWorkURL = thumbnailUrl ?: "",
                backgroundURL = coverUrl ?: "",
                performanceDate = performanceDate,
                releaseDate = dateCreated,
                showName = title,
                venueCity = venueCity,
                venueState = venueState,
                licenseType = businessModel.toLicenseType(),
                collectionName = containerTitle,
                showID = containerId,
                audioQuality = finishState.toAudioQuality(),
                audioFormat = streamFormat.toStreamFormat(),
                positionSeconds = duration,
                explicit = explicit,
                path = path,
                eventMetadata = metadata,
                streamUrl = streamUrl
        )
