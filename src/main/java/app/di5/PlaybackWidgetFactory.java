/*
 * Builds a PlaybackWidgetUpdater from five inputs, forwarded in this order to
 * PlaybackWidgetModule.INSTANCE.createPlaybackWidget: the application Context, UserPreferences, a
 * PlayerControl, a WidgetUpdater and a WidgetActionReceiver. get resolves all five providers on
 * each call and hands them to the static provideInstance, which does the module call and the
 * non-null check. PlaybackWidgetUpdater is also the input type that WidgetUpdaterFactory consumes
 * to produce a Lifecycle.
 */
package app.di5;

import android.content.Context;
import app.playback.core.PlayerControl;
import app.preferences.UserPreferences;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import playerwidget.PlaybackWidgetUpdater;
import playerwidget.WidgetActionReceiver;
import playerwidget2.WidgetUpdater;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PlaybackWidgetFactory implements Factory<PlaybackWidgetUpdater> {
  private final Provider<Context> contextProvider;

  private final Provider<UserPreferences> userStorageProvider;

  private final Provider<PlayerControl> playbackManagerProvider;

  /**
   * This provider yields the playerwidget2 WidgetUpdater, a different type from the
   * PlaybackWidgetUpdater this factory returns.
   */
  private final Provider<WidgetUpdater> playbackWidgetUpdaterProvider;

  private final Provider<WidgetActionReceiver> widgetActionReceiverProvider;

  public PlaybackWidgetFactory(Provider<Context> contextProvider,
      Provider<UserPreferences> userStorageProvider,
      Provider<PlayerControl> playbackManagerProvider,
      Provider<WidgetUpdater> playbackWidgetUpdaterProvider,
      Provider<WidgetActionReceiver> widgetActionReceiverProvider) {
    this.contextProvider = contextProvider;
    this.userStorageProvider = userStorageProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.playbackWidgetUpdaterProvider = playbackWidgetUpdaterProvider;
    this.widgetActionReceiverProvider = widgetActionReceiverProvider;
  }

  @Override
  public PlaybackWidgetUpdater get() {
    // The argument order matches provideInstance, and providers resolve left to right, starting
    // with the context.
    return provideInstance(contextProvider.get(), userStorageProvider.get(), playbackManagerProvider.get(), playbackWidgetUpdaterProvider.get(), widgetActionReceiverProvider.get());
  }

  public static PlaybackWidgetFactory create(Provider<Context> contextProvider,
      Provider<UserPreferences> userStorageProvider,
      Provider<PlayerControl> playbackManagerProvider,
      Provider<WidgetUpdater> playbackWidgetUpdaterProvider,
      Provider<WidgetActionReceiver> widgetActionReceiverProvider) {
    return new PlaybackWidgetFactory(contextProvider, userStorageProvider, playbackManagerProvider, playbackWidgetUpdaterProvider, widgetActionReceiverProvider);
  }

  public static PlaybackWidgetUpdater provideInstance(Context context,
      UserPreferences userStorage,
      PlayerControl playbackManager,
      WidgetUpdater playbackWidgetUpdater,
      WidgetActionReceiver widgetActionReceiver) {
    // A null from createPlaybackWidget raises a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(PlaybackWidgetModule.INSTANCE.createPlaybackWidget(context, userStorage, playbackManager, playbackWidgetUpdater, widgetActionReceiver));
  }
}
