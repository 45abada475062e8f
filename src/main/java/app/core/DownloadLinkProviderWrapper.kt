package app.core

import android.content.Context
import android.net.Uri
import app.common.MessageUtils
import app.catalog2.LegacyTrack
import app.playback.media.setAvailableForSubscribers
import app.playback.media.setContainerId
import app.playback.media.setTrackLabel
import media.StreamLinkProvider
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.bravatec.livephish.R
import net.bravatec.livephish.playback.error.FailedStreamLinkResolutionException

/**
 * Helpers for streaming links
 */
object DownloadLinkProviderWrapper {
    /**
     * Resolves the stream link in the background and passes its string form to [callback] on the main thread.
     * On failure an error toast is shown and [callback] receives an empty link, so the caller's download fails.
     */
    @JvmStatic
    fun provideStreamLinkAsync(
        context: Context,
        streamLinkProvider: StreamLinkProvider,
        track: LegacyTrack,
        callback: (String) -> Unit
    ) {
        val mediaItem = MediaMetadata
            .Builder().build()
            .setTrackLabel(track.label)
            .setContainerId(track.containerId)
            .setAvailableForSubscribers(track.isAvailableForSubscribers)

        val mediaSource = MediaItem.Builder().setMediaId(track.id).setMediaMetadata(mediaItem).build()

        MainScope().launch(Dispatchers.IO) {
            val streamLink = try {
                streamLinkProvider.provideStreamLink(mediaSource, true)
            } catch (e: FailedStreamLinkResolutionException) {
                withContext(Dispatchers.Main) {
                    MessageUtils.showToastWithResId(context, R.string.error_common)
                }
                Uri.EMPTY
            }
            withContext(Dispatchers.Main) {
                callback(streamLink.toString())
            }
        }
    }
}
