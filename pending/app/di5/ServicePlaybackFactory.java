/*
 * Builds the NotificationActionsManager for a service-scoped component from a PlayerControl, a
 * PlaybackConcurrencyHelper and a SkipAvailability. They are passed in that order to
 * MediaModule.INSTANCE.provideAllowedActions. get resolves the three providers and delegates to
 * the static provideInstance, which can also be called directly.
 */
package app.di5;

import app.playback.core.PlayerControl;
import app.playback.media.PlaybackConcurrencyHelper;
import app.playback.media.SkipAvailability;
import app.playback.notification.NotificationActionsManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * ServiceScoped ties this binding's lifetime to a Hilt service component, unlike the Singleton
 * factories beside it; no caching happens in this class.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class ServicePlaybackFactory implements Factory<NotificationActionsManager> {
  private final Provider<PlayerControl> playbackManagerProvider;

  private final Provider<PlaybackConcurrencyHelper> concurrencyHelperProvider;

  private final Provider<SkipAvailability> allowedActionsManagerProvider;

  public ServicePlaybackFactory(Provider<PlayerControl> playbackManagerProvider,
      Provider<PlaybackConcurrencyHelper> concurrencyHelperProvider,
      Provider<SkipAvailability> allowedActionsManagerProvider) {
    this.playbackManagerProvider = playbackManagerProvider;
    this.concurrencyHelperProvider = concurrencyHelperProvider;
    this.allowedActionsManagerProvider = allowedActionsManagerProvider;
  }

  @Override
  public NotificationActionsManager get() {
    // All three providers are resolved on every call, left to right, so a failing PlayerControl
    // provider prevents the other two from being resolved.
    return provideInstance(playbackManagerProvider.get(), concurrencyHelperProvider.get(), allowedActionsManagerProvider.get());
  }

  public static ServicePlaybackFactory create(Provider<PlayerControl> playbackManagerProvider,
      Provider<PlaybackConcurrencyHelper> concurrencyHelperProvider,
      Provider<SkipAvailability> allowedActionsManagerProvider) {
    return new ServicePlaybackFactory(playbackManagerProvider, concurrencyHelperProvider, allowedActionsManagerProvider);
  }

  public static NotificationActionsManager provideInstance(
      PlayerControl playbackManager,
      PlaybackConcurrencyHelper concurrencyHelper,
      SkipAvailability allowedActionsManager) {
    // A null result from provideAllowedActions becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(MediaModule.INSTANCE.provideAllowedActions(playbackManager, concurrencyHelper, allowedActionsManager));
  }
}
