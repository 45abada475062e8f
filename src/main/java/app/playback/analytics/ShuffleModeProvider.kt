/*
 * Answers playback metadata queries from live state on each call. Shuffle mode maps the player's
 * shuffle flag to Shuffled or None, and foreground is whatever the lifecycle tracker reports about
 * a resumed activity.
 */
package app.playback.analytics

import app.analytics.ShuffleMode
import app.lifecycle.ActivityLifecycleTracker
import app.playback.core.PlayerControl
import app.playback8.MetadataProvider

class ShuffleModeProvider(
    private val activityLifecycle: ActivityLifecycleTracker,
    private val playbackManager: PlayerControl,
) : MetadataProvider {

    override val shuffleMode get() = if (playbackManager.isShuffleModeEnabled) ShuffleMode.Shuffled else ShuffleMode.None

    override fun isForeground() = activityLifecycle.hasResumedActivity()
}
