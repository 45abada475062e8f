/*
 * Hilt module, installed in the singleton component, that builds the playback widget pieces as
 * app-wide singletons. The action receiver is built from player control, the concurrency helper
 * and skip availability. The state provider is bound under the StateProvider interface. The widget
 * updater then combines the application context, preferences, player control, an injected
 * WidgetUpdater and that same receiver. Because each provider is @Singleton, the receiver handed
 * to createPlaybackWidget is the one instance every other consumer of WidgetActionReceiver gets.
 */
package app.di5

import android.content.Context
import app.playback.core.PlayerControl
import app.playback.media.PlaybackConcurrencyHelper
import app.playback.media.SkipAvailability
import app.preferences.UserPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import javax.inject.Singleton
import playerwidget.PlaybackWidgetUpdater
import playerwidget.WidgetActionReceiver
import playerwidget.WidgetStateProvider
import playerwidget2.StateProvider
import playerwidget2.WidgetUpdater
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
object PlaybackWidgetModule {
    /**
     * One receiver per singleton component; createPlaybackWidget depends on it, so Hilt builds it
     * first and reuses it.
     */
    @Singleton
    @Provides
    fun createWidgetActionReceiver(
        playbackManager: PlayerControl,
        concurrencyHelper: PlaybackConcurrencyHelper,
        allowedActionsManager: SkipAvailability,
    ): WidgetActionReceiver = WidgetActionReceiver(playbackManager, concurrencyHelper, allowedActionsManager)

    /**
     * Callers asking for the playerwidget2 StateProvider interface get this single
     * WidgetStateProvider, built over preferences and player control.
     */
    @Singleton
    @Provides
    fun createWidgetSource(userStorage: UserPreferences, playbackManager: PlayerControl): StateProvider = WidgetStateProvider(userStorage, playbackManager)

    /**
     * The PlaybackWidgetUpdater wraps a separately provided WidgetUpdater together with the
     * WidgetActionReceiver; the context is the one qualified by ApplicationContext.
     */
    @Singleton
    @Provides
    fun createPlaybackWidget(
        @ApplicationContext context: Context,
        userStorage: UserPreferences,
        playbackManager: PlayerControl,
        playbackWidgetUpdater: WidgetUpdater,
        widgetActionReceiver: WidgetActionReceiver,
    ): PlaybackWidgetUpdater =
        PlaybackWidgetUpdater(context, userStorage, playbackManager, playbackWidgetUpdater, widgetActionReceiver)
}
