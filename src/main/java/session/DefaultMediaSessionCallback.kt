/*
 * Answers media library requests from connected controllers. Connections are filtered by
 * MediaSessionAccessManager. Browse, search and URI playback requests go to
 * AndroidAutoCallbackHandler. Four transport command codes become PlaybackAction values that
 * NotificationActionsManager performs. Browse and search calls block their thread until the
 * handler's suspend work ends, while transport actions are posted to the main thread and run after
 * the callback has returned.
 */
package session

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.media2.session.LibraryResult
import androidx.media2.session.MediaLibraryService
import androidx.media2.session.MediaLibraryService.LibraryParams
import androidx.media2.session.MediaLibraryService.MediaLibrarySession
import androidx.media2.session.MediaSession
import androidx.media2.session.SessionCommand
import androidx.media2.session.SessionCommandGroup
import app.audiofocus.AudioFocusHelper
import app.auto.R2
import app.media.browse.MediaBrowseResults
import app.media.category.Warning
import app.playback.notification.NotificationActionsManager
import app.playback.notification.PlaybackAction
import automotive2.AndroidAutoCallbackHandler
import androidx.core.content.ContextCompat
import android.annotation.SuppressLint
import kotlinx.coroutines.runBlocking
import androidx.annotation.WorkerThread
import session.MediaSessionAccessManager.Companion.isGoogleAssistant

class DefaultMediaSessionCallback(
    private val context: Context,
    private val sessionAccessManager: MediaSessionAccessManager,
    private val notificationActionsManager: NotificationActionsManager,
    private val androidAutoCallbackHandler: AndroidAutoCallbackHandler,
    private val audioFocusHelper: AudioFocusHelper,
) : MediaLibraryService.MediaLibrarySession.MediaLibrarySessionCallback() {

    /**
     * Main-thread executor; every dispatched PlaybackAction runs here, so it is carried out after
     * handleCommand has already reported the command as handled.
     */
    private val executor = ContextCompat.getMainExecutor(context)

    @SuppressLint("RestrictedApi")
    @WorkerThread
    override fun onSetMediaUri(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
        uri: Uri,
        extras: Bundle?,
    ): Int {
        // runBlocking holds this worker thread until playFromUri finishes, so any error is sent
        // before the method returns.
        runBlocking {
            if (!androidAutoCallbackHandler.playFromUri(uri)) {
                // A false result from playFromUri is reported to the controller as a not_found
                // Warning; the method returns 0 either way.
                MediaBrowseResults.sendError(
                    Warning(
                        id = NOT_FOUND_ERROR_CODE,
                        title = context.getString(R2.stringRes.media_not_found),
                    ), session, 1
                )
            }
        }

        return 0 // SessionResult.RESULT_SUCCESS
    }

    @SuppressLint("RestrictedApi")
    override fun onSearch(
        librarySession: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        query: String,
        params: LibraryParams?,
    ): Int {
        // Only tells the browser that results for the query are available, with an item count of
        // 0; the items are built when the browser calls onGetSearchResult.
        librarySession.notifySearchResultChanged(browser, query, 0, params)
        return 0 // SessionResult.RESULT_SUCCESS
    }

    override fun onGetSearchResult(
        librarySession: MediaLibrarySession,
        controller: MediaSession.ControllerInfo,
        query: String,
        page: Int,
        pageSize: Int,
        params: LibraryParams?,
    ): LibraryResult {
        // page, pageSize and params are not passed on, so the handler builds the whole result from
        // the session and query alone.
        return runBlocking { androidAutoCallbackHandler.performSearch(librarySession, query) }
    }

    @WorkerThread
    override fun onGetChildren(
        session: MediaLibraryService.MediaLibrarySession,
        controller: MediaSession.ControllerInfo,
        parentId: String,
        page: Int,
        pageSize: Int,
        params: LibraryParams?,
    ): LibraryResult {
        // The handler's result is split into child items and a warning, which childrenResult
        // combines into one LibraryResult.
        val (children, warning) = runBlocking {
            androidAutoCallbackHandler.getChildren(parentId)
        }

        return MediaBrowseResults.childrenResult(children, warning, session)
    }

    override fun onGetLibraryRoot(
        session: MediaLibraryService.MediaLibrarySession,
        controller: MediaSession.ControllerInfo,
        params: LibraryParams?,
    ): LibraryResult {
        return MediaBrowseResults.libraryRootResult(controller, params)
    }

    override fun onConnect(session: MediaSession, controller: MediaSession.ControllerInfo): SessionCommandGroup? {
        val isAllowedConsumer = sessionAccessManager.isAllowedController(controller)
        // Returning null refuses the connection; allowed controllers get the superclass's default
        // command group.
        return if (isAllowedConsumer) super.onConnect(session, controller) else null
    }

    override fun onCommandRequest(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
        command: SessionCommand,
    ): Int {
        // Codes that handleCommand recognises are answered with HANDLED_RESULT_CODE; any other
        // code falls through to the superclass.
        return if (handleCommand(command, controller)) HANDLED_RESULT_CODE
        else super.onCommandRequest(session, controller, command)
    }

    private fun handleCommand(command: SessionCommand, controller: MediaSession.ControllerInfo): Boolean = when (command.commandCode) {
        // Codes 10000, 10008 and 10009 map to PLAY, SEEK_TO_PREVIOUS and SEEK_TO_NEXT; each
        // returns true once the action is queued, not when it completes.
        10000 -> {
            dispatchAction(PlaybackAction.PLAY)
            true
        }
        // For code 10001, clearWasPlaying runs at once on the calling thread, before PAUSE is
        // queued for the main thread.
        10001 -> {
            if (controller.isGoogleAssistant()) {
                // Pauses from Google Assistant also clear the remembered playing state
                audioFocusHelper.clearWasPlaying()
            }
            dispatchAction(PlaybackAction.PAUSE)
            true
        }
        10008 -> {
            dispatchAction(PlaybackAction.SEEK_TO_PREVIOUS)
            true
        }
        10009 -> {
            dispatchAction(PlaybackAction.SEEK_TO_NEXT)
            true
        }
        else -> false
    }

    private fun dispatchAction(action: PlaybackAction) {
        executor.execute { performAction(action) }
    }

    private fun performAction(action: PlaybackAction) {
        notificationActionsManager.performAction(action)
    }

    companion object {
        private const val HANDLED_RESULT_CODE = 900
        private const val NOT_FOUND_ERROR_CODE = "not_found"
    }
}
