/*
 * Turns category items and the browse root into media2 LibraryResults, each carrying LibraryParams
 * whose extras hold content-style hints for browsable and playable items. It also broadcasts
 * failures to controllers as a custom command. The style helper builds every hint bundle.
 * tabExtras, browsableExtras and defaultExtras choose grid or list for each kind of item, and
 * params wraps a bundle for a result. libraryRootResult always uses the tab style, while item
 * results take whatever extras the caller passes.
 */
package app.media.browse

import android.os.Bundle
import androidx.media2.session.LibraryResult
import androidx.media2.session.MediaLibraryService
import androidx.media2.session.MediaLibraryService.LibraryParams
import androidx.media2.session.MediaSession
import androidx.media2.session.SessionCommand
import app.media.category.CategoryItem
import app.media.category.Warning

/**
 * Builds the media2 library results of the browse tree and the content-style extras that tell a
 * car head unit how to lay items out.
 */
object MediaBrowseResults {
    const val ROOT_ID = "root"
    /**
     * Action of the custom command that sendError broadcasts; a controller has to match this exact
     * string to receive errors.
     */
    const val ERROR_COMMAND = "net.bravatec.playback2.ERROR"

    private const val CONTENT_STYLE_SUPPORTED = "android.media.browse.CONTENT_STYLE_SUPPORTED"
    private const val CONTENT_STYLE_BROWSABLE_HINT = "android.media.browse.CONTENT_STYLE_BROWSABLE_HINT"
    private const val CONTENT_STYLE_PLAYABLE_HINT = "android.media.browse.CONTENT_STYLE_PLAYABLE_HINT"
    private const val CONTENT_STYLE_LIST = 1
    private const val CONTENT_STYLE_GRID = 2

    /**
     * Each call returns a new Bundle, so no two results share extras. The SUPPORTED flag is set
     * true on every bundle beside the two hints.
     */
    private fun style(browsable: Int, playable: Int) = Bundle().apply {
        putBoolean(CONTENT_STYLE_SUPPORTED, true)
        putInt(CONTENT_STYLE_BROWSABLE_HINT, browsable)
        putInt(CONTENT_STYLE_PLAYABLE_HINT, playable)
    }

    /**
     * Grid for both kinds of item; this is the style the root result advertises.
     */
    fun tabExtras(): Bundle = style(CONTENT_STYLE_GRID, CONTENT_STYLE_GRID)

    /**
     * Browsable items as list rows, playable items as grid tiles.
     */
    fun browsableExtras(): Bundle = style(CONTENT_STYLE_LIST, CONTENT_STYLE_GRID)

    fun defaultExtras(): Bundle = style(CONTENT_STYLE_LIST, CONTENT_STYLE_LIST)

    private fun params(extras: Bundle) = LibraryParams.Builder().setExtras(extras).build()

    /**
     * Maps each item with toMediaItem in list order; an empty list still gives RESULT_SUCCESS,
     * with no items.
     */
    fun toLibraryResult(
        items: List<CategoryItem>,
        extras: Bundle,
        session: MediaLibraryService.MediaLibrarySession,
    ): LibraryResult =
        LibraryResult(LibraryResult.RESULT_SUCCESS, items.map { it.toMediaItem() }, params(extras))

    /**
     * Delegates unchanged to toLibraryResult, so children and other item lists come back in one
     * shape.
     */
    fun childrenResult(
        children: List<CategoryItem>,
        extras: Bundle,
        session: MediaLibraryService.MediaLibrarySession,
    ): LibraryResult = toLibraryResult(children, extras, session)

    fun libraryRootResult(
        controller: MediaSession.ControllerInfo,
        params: LibraryParams?,
    ): LibraryResult {
        // The root is browsable and not playable, and its media id is ROOT_ID, which controllers
        // send back when they ask for the root's children.
        val root = androidx.media2.common.MediaItem.Builder()
            .setMetadata(
                androidx.media2.common.MediaMetadata.Builder()
                    .putString(androidx.media2.common.MediaMetadata.METADATA_KEY_MEDIA_ID, ROOT_ID)
                    .putLong(androidx.media2.common.MediaMetadata.METADATA_KEY_BROWSABLE, 1L)
                    .putLong(androidx.media2.common.MediaMetadata.METADATA_KEY_PLAYABLE, 0L)
                    .build()
            ).build()
        return LibraryResult(LibraryResult.RESULT_SUCCESS, root, params(tabExtras()))
    }

    /**
     * Tells the connected controllers about a failure, with the warning's id, text and code.
     */
    fun sendError(warning: Warning, session: MediaSession, code: Int) {
        val args = Bundle().apply {
            putString("id", warning.id)
            putString("message", warning.title)
            putInt("code", code)
        }
        // Sent with null command extras to every connected controller. A receiver reads the keys
        // id, message and code, and message holds the warning's title.
        session.broadcastCustomCommand(SessionCommand(ERROR_COMMAND, null), args)
    }
}
