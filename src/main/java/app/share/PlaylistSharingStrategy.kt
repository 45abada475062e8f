/*
 * Shares a playlist: refreshData fetches the share link and, when the playlist has an image, a
 * local image URI, both on an IO coroutine in the injected scope, then reports back on the main
 * thread. The text fields come from the playlist's title, track count and duration, while artist
 * and date are fixed placeholder texts.
 */
package app.share

import android.content.Context
import android.net.Uri
import app.content.AlbumItem
import app.content.SharingInfo
import logging.Logger
import app.util2.StringUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.bravatec.livephish.R

class PlaylistSharingStrategy(
    private val playlist: AlbumItem,
    context: Context,
    private val shareInfoProvider: ShareInfoProvider,
    shareServiceDelegate: ShareServiceDelegate?,
    private val shareBitmapLoader: ShareBitmapLoader,
    private val externalScope: CoroutineScope
) : ShareStrategy(context, playlist, shareServiceDelegate) {

    private var shareUrl: String? = null

    /**
     * Empty until refreshData has stored a link.
     */
    override val url: String
        get() = shareUrl ?: ""

    override var imageUri: Uri? = null
        private set

    override fun createContent(): SharingInfo = SharingInfo().apply {
        contentType = this@PlaylistSharingStrategy.contentType
    }

    override fun refreshData(callback: ShareCallback) {
        externalScope.launch(Dispatchers.IO) {
            try {
                // The link is stored before the image fetch, so if that fetch throws, the new link
                // stays set while onFailure is reported.
                shareUrl = shareInfoProvider.getShareItemUrl(playlist.id)
                // Without an image URL (a playlist without a picture has an empty one), imageUri
                // keeps its previous value and the refresh still succeeds.
                playlist.imageUrl?.takeIf { it.isNotEmpty() }?.let {
                    imageUri = shareBitmapLoader.fetchImageUri(it)
                }
                withContext(Dispatchers.Main) { callback.onSuccess() }
            } catch (throwable: Throwable) {
                withContext(Dispatchers.Main) { callback.onFailure(throwable) }
            }
        }
    }

    override val contentType: SharingInfo.ContentType
        get() = SharingInfo.ContentType.Playlist

    override val subtitle: String
        get() = formatSubtitle(playlist)

    override val caption: CharSequence
        get() = formatTitle(playlist)

    override val description: String
        get() = formatTitle(playlist)

    override val artistName: String
        get() = "playlist has no artist"

    override val date: String
        get() = "playlist has no date"

    /**
     * The track count is passed twice, once to pick the plural form and once as its format
     * argument. For 12 tracks this gives the tracks_count text for 12, a slash, and
     * playlist.duration seconds as a formatted duration.
     */
    private fun formatSubtitle(playlist: AlbumItem): String =
        "${
            context.resources.getQuantityString(
                R.plurals.tracks_count,
                playlist.getTracksNumber(),
                playlist.getTracksNumber()
            )
        } / ${StringUtils.formatDurationSeconds(playlist.duration.toLong())}"

    /**
     * caption and description both call this, so each read formats the message again and logs it
     * again.
     */
    private fun formatTitle(playlist: AlbumItem): String {
        return String.format(context.getString(R.string.share_playlist_message), playlist.title, sharingAppName())
            .also { Logger.Log2.log(it) }
    }
}
