/*
 * Supplies PlaybackRepository by resolving PlaybackApi, SubscriptionProvider, UserPreferences and
 * ServerTimeHolder, then passing them in that order to
 * RepositoryModule.INSTANCE.providePlaybackRepository. The factory stores only providers and
 * resolves them on each get(), so keeping a single instance is left to the enclosing component. A
 * null from the module becomes an exception rather than a null binding.
 */
package app.di.factories;

import app.account.PlaybackRepository;
import app.account.ServerTimeHolder;
import app.network.api.PlaybackApi;
import app.preferences.UserPreferences;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import subscription.provider.SubscriptionProvider;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PlaybackRepositoryFactory implements Factory<PlaybackRepository> {
  private final Provider<PlaybackApi> playbackServiceProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<UserPreferences> userStorageProvider;

  private final Provider<ServerTimeHolder> serverTimeHolderProvider;

  /**
   * Storing the providers defers every dependency until get(), so creating the factory builds
   * nothing.
   */
  public PlaybackRepositoryFactory(Provider<PlaybackApi> playbackServiceProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<UserPreferences> userStorageProvider,
      Provider<ServerTimeHolder> serverTimeHolderProvider) {
    this.playbackServiceProvider = playbackServiceProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.userStorageProvider = userStorageProvider;
    this.serverTimeHolderProvider = serverTimeHolderProvider;
  }

  @Override
  public PlaybackRepository get() {
    // All four provider calls happen before the module call. An exception from any of them aborts
    // this get() and no repository is built.
    return providePlaybackRepository(playbackServiceProvider.get(), subscriptionProvider.get(), userStorageProvider.get(), serverTimeHolderProvider.get());
  }

  public static PlaybackRepositoryFactory create(Provider<PlaybackApi> playbackServiceProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<UserPreferences> userStorageProvider,
      Provider<ServerTimeHolder> serverTimeHolderProvider) {
    return new PlaybackRepositoryFactory(playbackServiceProvider, subscriptionProvider, userStorageProvider, serverTimeHolderProvider);
  }

  /**
   * This static entry point takes resolved instances and adds only the null check to the module
   * call.
   */
  public static PlaybackRepository providePlaybackRepository(PlaybackApi playbackService,
      SubscriptionProvider subscriptionProvider, UserPreferences userStorage,
      ServerTimeHolder serverTimeHolder) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePlaybackRepository(playbackService, subscriptionProvider, userStorage, serverTimeHolder));
  }
}
