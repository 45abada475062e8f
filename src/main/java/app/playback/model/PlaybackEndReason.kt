package app.playback.model

/**
 * Lists the reasons a playback can end or be handed off.
 */
enum class PlaybackEndReason {
    TrackChange,
    ContainerChange,
    ContainerEnd,
    ChromecastEnabled,
    ChromecastDisabled,
    Radio,
    Video,
}
