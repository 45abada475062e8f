package app.di5

import androidx.mediarouter.app.MediaRouteDialogFactory
import app.chromecast.ChromecastDialogFactory
import app.config2.ConfigProvider
import cast.CastConfig
import com.google.android.gms.cast.CastMediaControlIntent
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@dagger.Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * The Cast receiver the app launches on a cast device. The server configuration names none
     * (README, cast), so the Cast SDK's default media receiver plays the queue.
     */
    @Provides
    @Singleton
    fun provideServerConfig(serverConfigProvider: ConfigProvider): CastConfig =
        CastConfig(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID)

    /** The cast buttons' dialogs: the app's own device picker and controller. */
    @Provides
    @Singleton
    fun provideNetworkInfo(): MediaRouteDialogFactory = ChromecastDialogFactory()
}
