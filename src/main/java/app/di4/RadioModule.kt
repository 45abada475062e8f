/*
 * Provides one NotificationSpec per service, implemented by PlaybackNotificationProvider and built
 * from the application Context and PlayerControl.
 */
package app.di4

import android.content.Context
import app.playback.core.PlayerControl
import app.playback2.PlaybackNotificationProvider
import cast.NotificationSpec

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.android.components.ServiceComponent::class)
object RadioModule {

    /**
     * The Context is the application one, so the provider holds no activity.
     */
    @dagger.Provides
    @dagger.hilt.android.scopes.ServiceScoped
    fun provideRadioStation(
            @dagger.hilt.android.qualifiers.ApplicationContext context: Context,
            playbackManager: PlayerControl
    ): NotificationSpec = PlaybackNotificationProvider(context, playbackManager)
}
