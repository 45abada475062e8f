/*
 * Builds the playback notification for a service. An action receiver, a media description adapter
 * and a listener tied to the running PlaybackService are created first. These go to a custom
 * PlayerNotificationManager, which is built only after its channel exists. The built-in transport
 * buttons are switched off, and the manager is registered with PlaybackTransferManager so it is
 * told which player to show.
 */
package app.inject

import android.app.Service
import android.content.Context
import app.audiofocus.FocusStatus
import app.cast.CastController
import app.playback.notification.ArtworkBitmapProvider
import app.playback.notification.CustomNotificationManager
import app.playback.notification.DefaultActionReceiver
import app.playback.notification.DefaultMediaDescriptionAdapter
import app.playback.notification.MediaButtonHandler
import app.playback.notification.NotificationActionsManager
import app.playback.notification.PlaybackNotificationListener
import cast.NotificationSpec
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.util.NotificationUtil
import androidx.core.app.NotificationManagerCompat
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ServiceScoped
import java.lang.ref.WeakReference
import net.bravatec.playback2.session.PlaybackService
import playback.PlaybackTransferManager

@dagger.Module
@InstallIn(ServiceComponent::class)
object NotificationModule2 {
    @Provides
    @ServiceScoped
    fun provideNotificationBuilder(
        @ApplicationContext context: Context,
        castSessionManager: CastController,
        notificationActionsManager: NotificationActionsManager
    ): PlayerNotificationManager.CustomActionReceiver {
        // Custom notification actions are routed through this receiver, which can consult
        // CastController and NotificationActionsManager.
        return DefaultActionReceiver(context, castSessionManager, notificationActionsManager)
    }

    @Provides
    @ServiceScoped
    fun provideNotificationIconAdapter(
        @ApplicationContext context: Context,
        notificationConfigurator: NotificationSpec
    ): MediaButtonHandler {
        return MediaButtonHandler(context, notificationConfigurator)
    }

    @Provides
    @ServiceScoped
    fun provideMediaDescriptionAdapter(
        notificationConfigurator: NotificationSpec,
        notificationBitmapProvider: ArtworkBitmapProvider
    ): PlayerNotificationManager.MediaDescriptionAdapter {
        return DefaultMediaDescriptionAdapter(notificationConfigurator, notificationBitmapProvider)
    }

    @Provides
    @ServiceScoped
    fun provideNotificationServiceListener(
        service: Service,
        @ApplicationContext context: Context,
        audioFocusStatusProvider: FocusStatus
    ): PlaybackNotificationListener {
        // Throws IllegalStateException if the injected Service is not a PlaybackService, so this
        // binding works only inside that service.
        check(service is PlaybackService)

        // The WeakReference keeps the listener from holding the service strongly reachable. Focus
        // status comes from the shared AudioFocusHelper.
        return PlaybackNotificationListener(
            WeakReference(service),
            NotificationManagerCompat.from(context),
            audioFocusStatusProvider
        )
    }

    @Provides
    @ServiceScoped
    fun provideNotificationManager(
        @ApplicationContext context: Context,
        notificationConfigurator: NotificationSpec,
        notificationListener: PlaybackNotificationListener,
        mediaDescriptionAdapter: PlayerNotificationManager.MediaDescriptionAdapter,
        customActionReceiver: PlayerNotificationManager.CustomActionReceiver,
        playbackTransferManager: PlaybackTransferManager
    ): PlayerNotificationManager {
        // Creates the channel before the manager that posts to it is built. On API levels below
        // 26, NotificationUtil does nothing here.
        NotificationUtil.createNotificationChannel(
            context,
            notificationConfigurator.channelId,
            notificationConfigurator.actionLabelRes,
            notificationConfigurator.largeIconRes,
            2
        )

        // The builder takes its action count and channel id from the same NotificationSpec used
        // for the channel, so the channel ids match.
        val notificationManager = CustomNotificationManager.CustomNotificationBuilder(
            context,
            notificationConfigurator.actionCount,
            notificationConfigurator.channelId
        )
            .setNotificationListener(notificationListener)
            .setMediaDescriptionAdapter(mediaDescriptionAdapter)
            .setCustomActionReceiver(customActionReceiver)
            .build()
            .apply {
                // Turns off next, previous, fast-forward, rewind and stop in both the full and
                // compact views. Of the built-in buttons, only those not named here remain,
                // alongside the receiver's custom actions.
                this.setUseNextAction(false)
                this.setUsePreviousAction(false)
                this.setUseNextActionInCompactView(false)
                this.setUsePreviousActionInCompactView(false)
                this.setUseFastForwardAction(false)
                this.setUseRewindAction(false)
                this.setUseFastForwardActionInCompactView(false)
                this.setUseRewindActionInCompactView(false)
                this.setUseStopAction(false)
                // The small icon comes from NotificationSpec rather than a library default.
                this.setSmallIcon(notificationConfigurator.badgeIconRes)
            }

        // Registered only after every setter above has run, so setPlayer is handed to a fully configured
        // manager.
        playbackTransferManager.withPlayer(notificationManager::setPlayer)

        // This scoped instance is the one that MediaSessionPlayerListener and
        // PlaybackTransferListener receive.
        return notificationManager
    }
}
