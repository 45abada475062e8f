/*
 * Queues and starts playback of containers and single tracks on a PlayerControl, working through
 * an activity held by weak reference. Commands that start or move playback run through
 * concurrencyHelper.performWithConcurrency and return its ConcurrencyCallback; queue inserts skip
 * it. Building media items reads favorite state on an IO coroutine in the activity's lifecycle
 * scope, then switches to Main before touching the player. When the activity has been collected,
 * those launches return null and nothing is queued or played. The repeat and shuffle setters
 * adjust one mode when the other changes.
 */
package playback.wrapper

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.playback4.ConcurrencyCallback
import logging.Logger
import app.playback.core.PlayerControl
import app.playback.media.MediaItemConverter
import app.playback.media.PlaybackConcurrencyHelper
import app.playback7.FavoriteTracks
import app.playback7.PlaybackSource
import app.playback7.ReleaseContainer
import com.google.android.exoplayer2.Player.REPEAT_MODE_OFF
import com.google.android.exoplayer2.Player.REPEAT_MODE_ONE
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.bravatec.livephish.player.MediaContainer
import java.lang.ref.WeakReference

class PlaybackManagerWrapper(
    private val playbackManager: PlayerControl,
    private val mediaItemConverter: MediaItemConverter,
    private val activeContainerProvider: ActiveContainerProvider,
    private val concurrencyHelper: PlaybackConcurrencyHelper,
    private val mediaStorage: FavoriteTracks,
    private val weakActivity: WeakReference<ComponentActivity>,
) {

    /**
     * Resolved on every access; once the activity is collected this is null, which turns each
     * launch below into a no-op returning null.
     */
    private val activity get() = weakActivity.get()

    private fun addTrack(
        insertIndex: Int,
        media: ReleaseContainer,
        path: String,
        addedVia: String,
    ): Job? {
        // The insert index is computed by the caller before this launch, so if the queue changes
        // before the Main block runs, the item still lands at that earlier index.
        return activity?.lifecycleScope?.launch(Dispatchers.IO) {
            val isMediaFavorite = mediaStorage.isTrackFavorite(media.id)
            val mediaItem = mediaItemConverter.createFromMedia(
                media,
                isMediaFavorite,
                media.venueName.isNullOrEmpty(),
                PlaybackSource.QUEUE,
                path,
                addedVia = addedVia,
            )

            withContext(Dispatchers.Main) {
                playbackManager.addMediaItems(insertIndex, listOf(mediaItem))
            }
        }
    }

    private fun addTracks(
        insertIndex: Int,
        container: MediaContainer,
        path: String,
        addedVia: String,
    ): Job? {
        return activity?.lifecycleScope?.launch(Dispatchers.IO) {
            // blockingGet holds the IO thread until the favorite state for all of the container's
            // track ids is read, then passes it to the converter as loadedTrackIds.
            val isMediaFavorite = mediaStorage.observeFavorites(container.trackIds).blockingGet()
            val mediaItems = mediaItemConverter.createFromContainer(
                container = container,
                loadedTrackIds = isMediaFavorite,
                path = path,
                addedVia = addedVia,
            )

            withContext(Dispatchers.Main) {
                playbackManager.addMediaItems(insertIndex, mediaItems)
            }
        }
    }

    private fun handleConcurrencyPlaybackAllowed(
        container: MediaContainer,
        selectedTrackIndex: Int,
        playPosition: Long,
        path: String?,
        then: (() -> Unit)?,
    ): Job? {
        // Same build as addTracks, but the result replaces the whole queue instead of being
        // inserted, and no addedVia is passed.
        return activity?.lifecycleScope?.launch(Dispatchers.IO) {
            val isContainerFavorite = mediaStorage.observeFavorites(container.trackIds).blockingGet()
            val mediaItems = mediaItemConverter.createFromContainer(
                container = container,
                loadedTrackIds = isContainerFavorite,
                path = path,
            )

            Logger.i("Playing container ${container.id}, tracks count: ${container.trackCount}, path: $path")

            withContext(Dispatchers.Main) {
                // Reset repeat mode when switching to a different container
                if (activeContainerProvider.getCurrentContainer() != container) {
                    playbackManager.setRepeatMode(REPEAT_MODE_OFF)
                }

                // Start playback
                playbackManager.setMediaItems(mediaItems, selectedTrackIndex, playPosition)
                playbackManager.prepare()
                playbackManager.play()

                // Runs only after playback has started on Main; if the activity is gone the
                // coroutine never launches and then is never called.
                then?.invoke()
            }
        }
    }

    fun play(): ConcurrencyCallback {
        // Prepare comes before play so that an idle player loads its queue before it starts.
        return concurrencyHelper.performWithConcurrency {
            playbackManager.prepare()
            playbackManager.play()
        }
    }

    /**
     *  Plays the container, or seeks within it when the same container is already loaded.
     */
    fun playContainer(
        container: MediaContainer,
        startIndex: Int = 0,
        position: Long = 0L,
        path: String?,
        then: (() -> Unit)? = null,
    ): ConcurrencyCallback {
        return concurrencyHelper.performWithConcurrency {
            // Nothing to play for an empty container
            if (container.tracks.isEmpty()) {
                // An empty container starts nothing, and then is not invoked.
                return@performWithConcurrency
            }

            val currentContainer = activeContainerProvider.getCurrentContainer()
            // If the loaded queue equals this container, for example replaying index 3 at 20000 ms
            // of the same show, the player only seeks and plays and then is called synchronously;
            // otherwise items are rebuilt asynchronously.
            val isExactSameContainerLoaded = currentContainer != null && currentContainer == container && currentContainer.tracks.isNotEmpty()

            // If we're trying to replay the same, seek and play instead
            if (isExactSameContainerLoaded) {
                // Jumps to the item first, then seekTo sets the position within that item.
                playbackManager.seekToMediaItem(startIndex)
                playbackManager.seekTo(position)
                playbackManager.play()

                then?.invoke()
            } else {
                handleConcurrencyPlaybackAllowed(container, startIndex, position, path, then)
            }
        }
    }

    fun playLastTrack(media: ReleaseContainer, path: String) {
        Logger.d("Playing last (track): ${media.id} from ${media.containerId}, path: $path")
        // lastIndex + 1 equals the queue size, so an empty queue gives index 0 and a queue of 5
        // gives 5, appending at the end.
        addTrack(
            playbackManager.queue.lastIndex + 1,
            media = media,
            path = path,
            addedVia = "play last",
        )
    }

    fun playLastContainer(container: MediaContainer, path: String) {
        Logger.d("Playing last (container): ${container.id}, path: $path")
        addTracks(
            playbackManager.queue.lastIndex + 1,
            container,
            path,
            addedVia = "play last",
        )
    }

    fun playNextTrack(media: ReleaseContainer, path: String) {
        Logger.d("Playing next (track): ${media.id} from ${media.containerId}, path: $path")
        // Inserts right after the current item, for example at index 3 when item 2 is playing.
        addTrack(
            playbackManager.currentMediaItemIndex + 1,
            media = media,
            path = path,
            addedVia = "play next",
        )
    }

    fun playNextContainer(container: MediaContainer, path: String) {
        Logger.d("Playing next (container): ${container.id}, path: $path")
        addTracks(
            playbackManager.currentMediaItemIndex + 1,
            container,
            path,
            addedVia = "play next",
        )
    }

    fun skipToPrevious(): ConcurrencyCallback {
        return concurrencyHelper.performWithConcurrency {
            playbackManager.seekToPrevious()
        }
    }

    fun skipToNext(): ConcurrencyCallback {
        return concurrencyHelper.performWithConcurrency {
            playbackManager.seekToNext()
        }
    }

    fun setRepeatMode(mode: Int) {
        Logger.d("Updating repeat mode to $mode")
        playbackManager.setRepeatMode(mode)

        // Repeat-one turns shuffle off whenever shuffle is on.
        if (mode == REPEAT_MODE_ONE && playbackManager.isShuffleModeEnabled) {
            playbackManager.setShuffleModeEnabled(false)
        }
    }

    fun setShuffleEnabled(isEnabled: Boolean) {
        Logger.d("Updating shuffle to $isEnabled")
        // Enabling shuffle with a single item resets the repeat mode
        if (isEnabled && playbackManager.mediaItemCount == 1) {
            playbackManager.setRepeatMode(REPEAT_MODE_OFF)
        }

        playbackManager.setShuffleModeEnabled(isEnabled)
    }

}
