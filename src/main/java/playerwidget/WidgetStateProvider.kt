/*
 * Builds the widget's PlaybackState on request using the same rules as PlaybackWidgetUpdater. It
 * returns an active state from the player's current parameters when the user id is non-empty and
 * the parameters exist and aren't empty. Otherwise it returns an idle state with the logo.
 */
package playerwidget

import app.playback.core.PlayerControl
import app.playback.media.isEmpty
import app.playback.media.isLiveAudio
import app.playback.media.isRadio
import app.preferences.UserPreferences
import net.bravatec.livephish.R
import playerwidget2.PlaybackState
import playerwidget2.StateProvider

class WidgetStateProvider(
    private val userStorage: UserPreferences,
    private val playbackManager: PlayerControl,
) : StateProvider {

    private fun isLoggedIn() = userStorage.lastUserId.isNotEmpty()

    override fun getState(): PlaybackState {
        val playbackParameters = playbackManager.playbackParameters

        // Example: a logged-in user with null playbackParameters gets IdleState, since
        // null?.isEmpty() == false evaluates to false.
        return if (isLoggedIn() && playbackParameters?.isEmpty() == false) {
            with(playbackParameters) {
                // A null title, artist or artwork URI becomes an empty string.
                PlaybackState.ActiveState(
                    logoIconResId = R.drawable.widget_app_logo,
                    title = title?.toString().orEmpty(),
                    subtitle = artist?.toString().orEmpty(),
                    imageUrl = artworkUri?.toString().orEmpty(),
                    hasPrevious = playbackManager.hasPrevious(),
                    hasNext = playbackManager.hasNext(),
                    isPlaying = playbackManager.isMuted,
                    isLiveStream = playbackManager.isReleased || isLiveAudio(),
                    isRadio = isRadio(),
                )
            }
        } else {
            PlaybackState.IdleState(R.drawable.widget_app_logo)
        }
    }
}
