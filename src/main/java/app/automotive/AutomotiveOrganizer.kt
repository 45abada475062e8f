/*
 * Serves the automotive media browser: root tabs come from RootCategories, child lists from
 * getChildren, and playback from play. getChildren checks login first, then connectivity, then
 * asks CategoriesProvider for fixed lists before falling back to the first CategoryLoader that
 * supports the id. play decodes an encoded id into playback extras, builds media items and hands
 * them to the player.
 */
package app.automotive

import android.content.Context
import app.media.category.CategoryItem
import app.media.category.Tab
import app.media.category.Warning
import app.playback.core.PlayerControl
import app.util.ConnectivityMonitor
import app.automotive2.MediaLoader
import app.automotive2.PlaybackExtrasCodec
import automotive.AutomotivePlaybackExtras
import app.media.organizer.MediaOrganizer
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.bravatec.livephish.R
import app.preferences.UserPreferences

class AutomotiveOrganizer(
    private val context: Context,
    private val userStorage: UserPreferences,
    private val connectivityMonitor: ConnectivityMonitor,
    private val categoriesProvider: CategoriesProvider,
    private val categoryLoaders: Set<CategoryLoader>,
    private val mediaLoader: MediaLoader,
    private val playbackManager: PlayerControl,
) : MediaOrganizer {

    companion object {

        private const val LOGIN_REQUIRED_ID = "un"
        private const val OFFLINE_ID = "of"

        /** Categories allowed to be browsed while offline. */
        private val OFFLINE_ALLOWED_IDS = setOf(
            RootCategories.STASH_ID,
            CategoriesProvider.StashIds.MY_PLAYLISTS,
            OFFLINE_ID,
        )
    }

    /**
     * A user counts as logged in whenever the stored last user id is non-empty.
     */
    private val isLoggedIn: Boolean
        get() = !userStorage.lastUserId.isEmpty()

    override fun getRootItems(): List<Tab> {
        return RootCategories.build(context)
    }

    override suspend fun play(encodedId: String) {
        val extras: AutomotivePlaybackExtras
        try {
            // A malformed id is logged and ignored, so nothing is sent to the player.
            extras = PlaybackExtrasCodec.decode(encodedId)
        } catch (e: Exception) {
            Logger.error(e, "Failed to parse extras: $encodedId")
            return
        }

        val items = mediaLoader.createMediaItems(extras)

        // An empty item list is also logged and leaves playback unchanged.
        if (items.isEmpty()) {
            Logger.error(IllegalStateException(), "No items to play for ${PlaybackExtrasCodec.encode(extras)}")
            return
        }

        // Start playback
        withContext(Dispatchers.Main) {
            // Items are set before prepare and play so the player prepares the new list, and all
            // three calls run on the main dispatcher.
            playbackManager.setMediaItems(items)
            playbackManager.prepare()
            playbackManager.play()
        }
    }

    override suspend fun search(query: String): List<CategoryItem> {
        return emptyList()
    }

    override suspend fun getChildren(parentId: String): List<CategoryItem> {
        // This literal equals LOGIN_REQUIRED_ID, so opening the login warning returns nothing
        // rather than the warning again.
        if (parentId == "un") {
            return emptyList()
        }

        // Login is checked before connectivity, so a user who is logged out and offline sees only
        // the login warning.
        if (!isLoggedIn) {
            return listOf(
                Warning(
                    id = LOGIN_REQUIRED_ID,
                    title = context.getString(R.string.login_required),
                ),
            )
        }

        // Offline, "stash" passes this check and CategoriesProvider then offers only My Playlists,
        // while "home" gets the offline warning.
        if (!connectivityMonitor.isConnected() && parentId !in OFFLINE_ALLOWED_IDS) {
            return listOf(
                Warning(
                    id = OFFLINE_ID,
                    title = context.getString(R.string.device_offline),
                ),
            )
        }

        // Try CategoriesProvider first (static categories)
        categoriesProvider.getChildCategories(parentId)?.let { return it }

        // Try CategoryLoaders (dynamic content)
        categoryLoaders.firstOrNull { it.supports(parentId) }?.let { loader ->
            return loader.loadChildren(parentId) ?: emptyList()
        }

        return emptyList()
    }
}
