package app.inject

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import androidx.media2.common.SessionPlayer
import androidx.media2.session.MediaLibraryService
import app.audiofocus.AudioFocusHelper
import app.cast.CastController
import app.playback.cast.CastMediaStatusHolder
import app.playback.cast.RemoteVolumeController
import app.playback.core.PlayerControl
import app.playback.notification.NotificationActionsManager
import app.playback.session.ErrorInfoProvider
import app.playback.session.MediaItemFilter
import app.playback.session.MediaSessionPlayerListener
import app.playback.session.PatchingSessionCallback
import automotive2.AndroidAutoCallbackHandler
import cast.SecurityConfig
import cast.session.CastSessionPlayer
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import dagger.Lazy
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ServiceScoped
import javax.inject.Named
import playback.PlaybackTransferListener
import playback.PlaybackTransferManager
import playback.cast.AudioFocusPlayer
import playback.cast.CastQueuePlayer
import session.DefaultMediaSessionCallback
import session.LegacySessionBridge
import session.MediaSessionAccessManager
import com.google.android.exoplayer2.ext.media2.MediaItemConverter
import com.google.android.exoplayer2.ext.media2.SessionPlayerConnector
import java.util.concurrent.Executors

@dagger.Module
@InstallIn(ServiceComponent::class)
object MediaSessionModule {

    /**
     * A fixed request code. PendingIntent.getActivity with this code and an equal Intent returns
     * the same PendingIntent.
     */
    private const val PENDING_INTENT_REQUEST_CODE = 9922

    /**
     * Qualifier names that keep the two SessionPlayer bindings apart; injection sites must use
     * these constants.
     */
    const val LOCAL = "local"
    const val REMOTE = "remote"

    /**
     * Provide mediaLibrarySession
     *
     * This method provides a [MediaLibraryService.MediaLibrarySession] that works with local device or remotely
     * over Cast.
     *
     * @param service The service for the session
     * @param localPlayer The default local SessionPlayer.
     * @param remotePlayer A lazy remote [SessionPlayer], used while casting.
     * @param castSessionManager Tells whether a Cast session is active.
     * @param mediaSessionCallback The session Callback for the session
     * @param sessionActivity A [PendingIntent] to launch a media controller.
     * @return A MediaLibraryService.MediaLibrarySession for the provided SessionPlayer.
     */
    @Provides
    @ServiceScoped
    fun provideMediaLibrarySession(
        service: Service,
        @Named(LOCAL) localPlayer: SessionPlayer,
        @Named(REMOTE) remotePlayer: Lazy<SessionPlayer>,
        castSessionManager: CastController,
        mediaSessionCallback: DefaultMediaSessionCallback,
        sessionActivity: PendingIntent
    ): MediaLibraryService.MediaLibrarySession {
        // Throws IllegalStateException unless the bound service is a MediaLibraryService, because
        // the session builder takes it as one.
        check(service is MediaLibraryService)

        // Each session gets its own new single-thread executor, so its callbacks run one at a time
        // off the main thread.
        return MediaLibraryService.MediaLibrarySession.Builder(
            service,
            when {
                // The player is picked once, when the session is built. remotePlayer is only
                // created here if a cast is already active. Later changes to isCasting do not
                // affect this expression.
                castSessionManager.isCasting() -> remotePlayer.get()
                else -> localPlayer
            },
            Executors.newSingleThreadExecutor(),
            mediaSessionCallback
        )
            .setSessionActivity(sessionActivity)
            .build()
    }

    @Provides
    @ServiceScoped
    fun provideManualMediaSessionManager(
        session: MediaLibraryService.MediaLibrarySession
    ) = LegacySessionBridge(session)

    @Provides
    @ServiceScoped
    fun provideMediaSessionAccessManager(
        @ApplicationContext context: Context,
        config: SecurityConfig
    ) = MediaSessionAccessManager(context, config)

    /**
     * Service-scoped, so the callback passed to the session is the same instance any other
     * injection site receives.
     */
    @Provides
    @ServiceScoped
    fun provideMediaSessionCallback(
        @ApplicationContext context: Context,
        mediaSessionAccessManager: MediaSessionAccessManager,
        notificationActionsManager: NotificationActionsManager,
        androidAutoCallbackHandler: AndroidAutoCallbackHandler,
        audioFocusHelper: AudioFocusHelper
    ) = DefaultMediaSessionCallback(
        context,
        mediaSessionAccessManager,
        notificationActionsManager,
        androidAutoCallbackHandler,
        audioFocusHelper
    )

    @Provides
    @ServiceScoped
    fun provideMediaMetadataUpdater(
        playerNotificationManager: PlayerNotificationManager,
        manualMediaSessionManager: LegacySessionBridge
    ) = MediaSessionPlayerListener(playerNotificationManager, manualMediaSessionManager)

    /**
     * Provide local session player
     *
     * Wraps the local player into a session player.
     *
     * @param player The local player.
     * @param mediaItemConverter The media item converter.
     * @return A SessionPlayer for the local device.
     */
    @Provides
    @ServiceScoped
    @Named(LOCAL)
    fun provideLocalSessionPlayer(
        player: AudioFocusPlayer,
        mediaItemConverter: MediaItemConverter
    ): SessionPlayer = SessionPlayerConnector(player, mediaItemConverter)

    /**
     * Provide remote session player
     *
     * Wraps the Cast player into a session player.
     *
     * @param castPlayer The Cast player to use when casting.
     * @param mediaItemConverter The media item converter.
     * @param remoteVolumeController The volume controller for the remote device.
     * @return A SessionPlayer for the remote device.
     */
    @Provides
    @ServiceScoped
    @Named(REMOTE)
    fun provideRemoteSessionPlayer(
        castPlayer: CastQueuePlayer,
        mediaItemConverter: MediaItemConverter,
        remoteVolumeController: RemoteVolumeController,
        castMediaStatusTracker: CastMediaStatusHolder
    ): SessionPlayer = CastSessionPlayer(castPlayer, mediaItemConverter, remoteVolumeController, castMediaStatusTracker)

    /**
     * The remote player stays Lazy, so the Cast session player is only built when this listener
     * first asks for it.
     */
    @Provides
    @ServiceScoped
    fun provideSessionPlaybackTransfer(
        session: MediaLibraryService.MediaLibrarySession,
        playerNotificationManager: PlayerNotificationManager,
        @Named(LOCAL) localSessionPlayer: SessionPlayer,
        @Named(REMOTE) remoteSessionPlayer: Lazy<SessionPlayer>
    ): PlaybackTransferManager.TransferListener = PlaybackTransferListener(
        session,
        playerNotificationManager,
        localSessionPlayer,
        remoteSessionPlayer
    )

    @Provides
    @ServiceScoped
    fun provideMediaSessionSync(
        manualMediaSessionManager: LegacySessionBridge,
        provider: ErrorInfoProvider,
        playbackManager: PlayerControl,
        metadataHelper: MediaItemFilter
    ) = PatchingSessionCallback(
        manualMediaSessionManager,
        provider,
        playbackManager,
        metadataHelper
    )

    /**
     * FLAG_IMMUTABLE is needed because Android 12 and later require a mutability flag on every
     * PendingIntent. The Intent opens the app's launch activity.
     */
    @Provides
    @ServiceScoped
    fun providePendingIntent(
        @ApplicationContext context: Context
    ): PendingIntent = PendingIntent.getActivity(
        context,
        PENDING_INTENT_REQUEST_CODE,
        context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent(),
        PendingIntent.FLAG_IMMUTABLE
    )
}
