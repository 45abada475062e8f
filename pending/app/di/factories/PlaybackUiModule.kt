/*
 * Binds playback UI settings as singletons: a default client config provider, and two Android
 * resource ids under the NotificationIconRes and AccentColorRes qualifiers.
 */
package app.di.factories

import app.ClientConfigProvider
import app.playback.media.DefaultClientConfigProvider
import app.ui.resources.AccentColorRes
import app.ui.resources.NotificationIconRes
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import net.bravatec.livephish.R

@Module
@InstallIn(SingletonComponent::class)
object PlaybackUiModule {

    @Provides
    @Singleton
    fun provideUiProvider(): ClientConfigProvider = DefaultClientConfigProvider()

    // Drawable resource id
    @Provides
    @Singleton
    @NotificationIconRes
    fun provideNotificationIcon(): Int = 2131231290

    /**
     * Both resource providers return a plain Int, so Dagger can tell them apart only by their
     * qualifiers.
     */
    @Provides
    @Singleton
    @AccentColorRes
    fun provideAccentColor(): Int = R.color.main_app_color
}
