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
import app.playback.notification.NotificationListener
import cast.NotificationSpec
import com.google.android.exoplayer2.ui.e_2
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
    /**
     * Built per service, but depends on the app-wide CastController.
     */
    @Provides
    @ServiceScoped
    fun provideNotificationBuilder(
        @ApplicationContext context: Context,
        castSessionManager: CastController,
        notificationActionsManager: NotificationActionsManager
    ): e_2.d_2 {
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
    ): e_2.e_3 {
        return DefaultMediaDescriptionAdapter(notificationConfigurator, notificationBitmapProvider)
    }

    /**
     * The notification listener and its focus status both belong to the current service.
     */
    @Provides
    @ServiceScoped
    fun provideNotificationServiceListener(
        service: Service,
        @ApplicationContext context: Context,
        audioFocusStatusProvider: FocusStatus
    ): NotificationListener {
        // Throws IllegalStateException unless the service is PlaybackService.
        check(service is PlaybackService)

        // The listener holds the service only through a WeakReference, so it does not keep the
        // service reachable.
        return NotificationListener(
            WeakReference(service),
            z1.p1_2.p(context),
            audioFocusStatusProvider
        )
    }

    @Provides
    @ServiceScoped
    fun provideNotificationManager(
        @ApplicationContext context: Context,
        notificationConfigurator: NotificationSpec,
        notificationListener: NotificationListener,
        mediaDescriptionAdapter: e_2.e_3,
        customActionReceiver: e_2.d_2,
        playbackTransferManager: PlaybackTransferManager
    ): e_2 {
        // Called with the channel id before the manager is built; the builder below is created
        // with the same channel id.
        wd.e0_2.a(
            context,
            notificationConfigurator.channelId,
            notificationConfigurator.actionLabelRes,
            notificationConfigurator.largeIconRes,
            2
        )

        val notificationManager = CustomNotificationManager.Builder(
            context,
            notificationConfigurator.actionCount,
            notificationConfigurator.channelId
        )
            .j(notificationListener)
            .h(mediaDescriptionAdapter)
            .e(customActionReceiver)
            .a()
            .apply {
                // These nine setters all receive false before the badge icon is applied.
                this.H(false)
                this.F(false)
                this.G(false)
                this.I(false)
                this.J(false)
                this.D(false)
                this.E(false)
                this.K(false)
                this.L(false)
                this.B(notificationConfigurator.badgeIconRes)
            }

        // Registered only after every setter above has run, so z is handed to a fully configured
        // manager.
        playbackTransferManager.withPlayer(notificationManager::z)

        return notificationManager
    }
}
