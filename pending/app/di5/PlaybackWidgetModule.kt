package app.di5

import android.content.Context
import app.playback.core.PlayerControl
import app.playback.media.PlaybackConcurrencyHelper
import app.playback.media.SkipAvailability
import app.preferences.UserPreferences
import cq.h_2
import cq.i_2
import eq.e_2
import mt.f_2
import playerwidget.PlaybackWidgetUpdater
import playerwidget.WidgetActionReceiver
import playerwidget.WidgetStateProvider
import playerwidget2.StateProvider
import playerwidget2.WidgetUpdater
import sq.b_2
import vq.a_2

@e_2(a_2::class)
@h_2
object PlaybackWidgetModule {
    /**
     * Builds the receiver for widget actions from the player control, concurrency helper and skip
     * availability it is given.
     */
    @f_2
    @i_2
    fun createWidgetActionReceiver(
        playbackManager: PlayerControl,
        concurrencyHelper: PlaybackConcurrencyHelper,
        allowedActionsManager: SkipAvailability,
    ): WidgetActionReceiver = WidgetActionReceiver(playbackManager, concurrencyHelper, allowedActionsManager)

    /**
     * Exposed only as the StateProvider interface, so consumers never depend on
     * WidgetStateProvider directly.
     */
    @f_2
    @i_2
    fun createWidgetSource(userStorage: UserPreferences, playbackManager: PlayerControl): StateProvider = WidgetStateProvider(userStorage, playbackManager)

    /**
     * The PlaybackWidgetUpdater wraps a separately provided WidgetUpdater together with the
     * WidgetActionReceiver; the context is the one qualified by b_2.
     */
    @f_2
    @i_2
    fun createPlaybackWidget(
        @b_2 context: Context,
        userStorage: UserPreferences,
        playbackManager: PlayerControl,
        playbackWidgetUpdater: WidgetUpdater,
        widgetActionReceiver: WidgetActionReceiver,
    ): PlaybackWidgetUpdater =
        PlaybackWidgetUpdater(context, userStorage, playbackManager, playbackWidgetUpdater, widgetActionReceiver)
}
