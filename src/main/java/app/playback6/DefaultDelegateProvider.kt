/*
 * Chooses which DataSource.Factory playback uses, based on the player's current media item. Items
 * whose metadata isRadio get a factory of default data sources; all other items get the download
 * manager's offline factory.
 */
package app.playback6

import android.content.Context
import app.download2.DownloadManagerFactory
import app.playback.core.PlayerControl
import app.playback.media.isRadio
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * Chooses the data source factory for the current media item.
 */

class DefaultDelegateProvider(
    private val context: Context,
    private val userAgent: String,
    private val playbackManager: PlayerControl,
    private val downloadManagerFactory: DownloadManagerFactory
) : DelegateProviderWrapper.DelegateProvider {

    /**
     * Builds a fresh DefaultDataSource on every createDataSource call.
     */
    private val delegateFactory = DataSource.Factory {
        createDefaultDataSource()
    }

    /**
     * The true argument lets redirects switch between protocols, for example from http to https.
     */
    private fun createDefaultDataSource() = DefaultDataSource(context, userAgent, true)

    /**
     * Counts an item as encrypted exactly when its metadata reports isRadio.
     */
    private fun isEncryptedItem(mediaItem: MediaItem) = mediaItem.mediaMetadata.isRadio()

    /**
     * runBlocking blocks the calling thread until the main dispatcher returns the player's current
     * item, and the choice is made again on every call.
     */
    override fun provideDelegate() =
        if (
            isEncryptedItem(
                runBlocking(Dispatchers.Main) { playbackManager.currentMediaItem }
            )
        ) delegateFactory else downloadManagerFactory.getOfflineDataSourceFactory()
}
