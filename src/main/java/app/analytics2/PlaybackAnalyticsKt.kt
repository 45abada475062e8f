/*
 * Extension functions on AnalyticsTracker that log playback events by name through
 * logEventWithKeys. trackPlaybackInitiated and trackContentPlayed build their Bundle from a model:
 * they put required fields in with bundleOf, then add nullable or optional strings one at a time
 * through putNonBlankString. The paused, started and stopped variants pass on a Bundle that the
 * caller has already filled. trackContentPlayed also sets two numeric user properties before it
 * logs its event.
 */
@file:JvmName("PlaybackAnalyticsKt")

package app.analytics2

import android.os.Bundle
import androidx.core.os.bundleOf
import app.analytics2.PlaybackModels.UserContentPlayed
import bundle.putNonBlankString

fun AnalyticsTracker.trackPlaybackInitiated(playbackInitEvent: PlaybackInitEvent) {
    // Every key listed here is put unconditionally, and "path" comes from the event's describe()
    // rather than from a stored field.
    val eventProperties = bundleOf(
        "tab" to playbackInitEvent.tab,
        "path" to playbackInitEvent.describe(),
        "content type" to playbackInitEvent.type.label,
        "content subtype" to playbackInitEvent.subtype.label
    )

    eventProperties.putNonBlankString("section", playbackInitEvent.section)
    eventProperties.putNonBlankString("page", playbackInitEvent.page)
    eventProperties.putNonBlankString("show id", playbackInitEvent.showId)
    eventProperties.putNonBlankString("show name", playbackInitEvent.showName)
    eventProperties.putNonBlankString("artist id", playbackInitEvent.artistId)
    eventProperties.putNonBlankString("artist name", playbackInitEvent.artistName)

    logEventWithKeys("User_Playback_Initiated", eventProperties)
}

/**
 * No keys are added here, so the caller's Bundle must already hold every property the event needs;
 * the started and stopped variants work the same way.
 */
fun AnalyticsTracker.trackPlaybackPaused(
    eventProperties: Bundle
) = logEventWithKeys(
    "User_Playback_Paused",
    eventProperties
)

fun AnalyticsTracker.trackPlaybackStarted(
    eventProperties: Bundle
) = logEventWithKeys(
    "User_Playback_Started",
    eventProperties
)

fun AnalyticsTracker.trackContentPlayed(
    userContentPlayed: UserContentPlayed
) {
    // Non-null strings such as performance date go in as given, even when empty, and
    // duration.toInt() drops the fraction toward zero, so 245.9 is logged as 245.
    val eventProperties = bundleOf(
        "content type" to userContentPlayed.contentType.label,
        "content subtype" to userContentPlayed.subtype.label,
        "artist name" to userContentPlayed.artistName,
        "show name" to userContentPlayed.showName,
        "show id" to userContentPlayed.showId,
        "performance date" to userContentPlayed.performanceDate,
        "business model" to userContentPlayed.businessModel.label,
        "quality" to userContentPlayed.quality.label,
        "streaming type" to userContentPlayed.streamingType.label,
        "duration" to userContentPlayed.duration.toInt()
    )

    eventProperties.putNonBlankString("artist id", userContentPlayed.artistId)
    eventProperties.putNonBlankString("venue", userContentPlayed.venue)
    eventProperties.putNonBlankString("city", userContentPlayed.city)
    eventProperties.putNonBlankString("state", userContentPlayed.state)
    // trim with a double-quote character strips only leading and trailing quotes, so a name stored
    // wrapped in quotes is logged without them while inner quotes stay.
    eventProperties.putNonBlankString("track name", userContentPlayed.trackName.trim('"'))
    eventProperties.putNonBlankString("track id", userContentPlayed.trackId)
    // A null isLive stays null; otherwise it becomes the text true or false.
    eventProperties.putNonBlankString("is live", userContentPlayed.isLive?.toString())
    eventProperties.putNonBlankString("publish date", userContentPlayed.publishDate)
    eventProperties.putNonBlankString("path", userContentPlayed.path)
    // Each metadata field is nullable, and the safe call passes null on for an unset value instead
    // of a label.
    eventProperties.putNonBlankString("application state", userContentPlayed.metadata.appState?.label)
    eventProperties.putNonBlankString("sorting type", userContentPlayed.metadata.shuffleMode?.label)
    eventProperties.putNonBlankString("stop reason", userContentPlayed.metadata.stopReason?.label)
    eventProperties.putNonBlankString("repeat mode", userContentPlayed.metadata.repeatMode?.label)
    eventProperties.putNonBlankString("added via", userContentPlayed.addedVia)

    setUserPropertyNumber("duration", userContentPlayed.duration)
    // duration is already a Double, so dividing by 60 keeps the fraction: 150.0 gives 2.5 here,
    // while the line above stores 150.0.
    setUserPropertyNumber("audio playback duration", (userContentPlayed.duration / 60).toDouble())

    logEventWithKeys("User_Content_Played", eventProperties)
}

fun AnalyticsTracker.trackPlaybackStopped(
    eventProperties: Bundle
) = logEventWithKeys(
    "User_Playback_Stopped",
    eventProperties
)
