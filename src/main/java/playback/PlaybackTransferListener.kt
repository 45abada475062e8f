/*
 * Reacts to a switch between local and cast playback by pointing the media session at the matching
 * session player and the notification manager at the new player.
 */
package playback

import androidx.media2.common.SessionPlayer
import androidx.media2.session.MediaSession
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import dagger.Lazy

class PlaybackTransferListener(
    private val session: MediaSession,
    private val playerNotificationManager: PlayerNotificationManager,
    private val localSessionPlayer: SessionPlayer,
    private val remoteSessionPlayer: Lazy<SessionPlayer>,
) : PlaybackTransferManager.TransferListener {

    override fun onCastingChanged(isCasting: Boolean, player: Player) {
        // The remote player is fetched from the Lazy only when casting is on, so it is not created
        // while playback stays local.
        session.updatePlayer(if (isCasting) remoteSessionPlayer.get() else localSessionPlayer)
        playerNotificationManager.setPlayer(player)
    }
}
