/*
 * Produces the WidgetActionReceiver binding from a PlayerControl, a PlaybackConcurrencyHelper and
 * a SkipAvailability, forwarded in that order to
 * PlaybackWidgetModule.INSTANCE.createWidgetActionReceiver. It takes the same three input types as
 * ServicePlaybackFactory, but it is recorded as Singleton rather than ServiceScoped and returns a
 * different type.
 */
package app.di5;

import app.playback.core.PlayerControl;
import app.playback.media.PlaybackConcurrencyHelper;
import app.playback.media.SkipAvailability;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import playerwidget.WidgetActionReceiver;

/**
 * The scope is metadata only; this class calls the module again on every get.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PlaybackControllerFactory implements Factory<WidgetActionReceiver> {
  /**
   * Stored unresolved and read only in get.
   */
  private final Provider<PlayerControl> playbackManagerProvider;

  private final Provider<PlaybackConcurrencyHelper> concurrencyHelperProvider;

  private final Provider<SkipAvailability> allowedActionsManagerProvider;

  public PlaybackControllerFactory(Provider<PlayerControl> playbackManagerProvider,
      Provider<PlaybackConcurrencyHelper> concurrencyHelperProvider,
      Provider<SkipAvailability> allowedActionsManagerProvider) {
    this.playbackManagerProvider = playbackManagerProvider;
    this.concurrencyHelperProvider = concurrencyHelperProvider;
    this.allowedActionsManagerProvider = allowedActionsManagerProvider;
  }

  @Override
  public WidgetActionReceiver get() {
    // Providers are resolved left to right on each call, and an exception from one stops the rest.
    return provideInstance(playbackManagerProvider.get(), concurrencyHelperProvider.get(), allowedActionsManagerProvider.get());
  }

  public static PlaybackControllerFactory create(
      Provider<PlayerControl> playbackManagerProvider,
      Provider<PlaybackConcurrencyHelper> concurrencyHelperProvider,
      Provider<SkipAvailability> allowedActionsManagerProvider) {
    return new PlaybackControllerFactory(playbackManagerProvider, concurrencyHelperProvider, allowedActionsManagerProvider);
  }

  public static WidgetActionReceiver provideInstance(PlayerControl playbackManager,
      PlaybackConcurrencyHelper concurrencyHelper,
      SkipAvailability allowedActionsManager) {
    // checkNotNullFromProvides turns a null receiver into a NullPointerException, so injection
    // sites never get null.
    return Preconditions.checkNotNullFromProvides(PlaybackWidgetModule.INSTANCE.createWidgetActionReceiver(playbackManager, concurrencyHelper, allowedActionsManager));
  }
}
