/*
 * Supplies an activity-scoped SvodLoaderStrategy from app.account.ContainerApi, PlaybackRepository
 * and SubscriptionProvider through VideoModule.INSTANCE.provideSvodLoaderStrategy. All three are
 * resolved eagerly in get(), in that order, and a null strategy throws. LoaderStrategyFactory
 * wraps a SvodLoaderStrategy provider in a Lazy, so when fed from this factory, the strategy is
 * built only on that handle's first get().
 */
package app.di.factories;

import app.account.PlaybackRepository;
import app.video.load.SvodLoaderStrategy;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import subscription.provider.SubscriptionProvider;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class VideoLoaderStrategyFactory implements Factory<SvodLoaderStrategy> {
  /**
   * This ContainerApi is the app.account type, not the app.network.api one that
   * SvodRepositoryFactory uses.
   */
  private final Provider<app.account.ContainerApi> svodRepositoryProvider;

  private final Provider<PlaybackRepository> playbackRepositoryProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  public VideoLoaderStrategyFactory(Provider<app.account.ContainerApi> svodRepositoryProvider,
      Provider<PlaybackRepository> playbackRepositoryProvider,
      Provider<SubscriptionProvider> subscriptionProvider) {
    this.svodRepositoryProvider = svodRepositoryProvider;
    this.playbackRepositoryProvider = playbackRepositoryProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  @Override
  public SvodLoaderStrategy get() {
    // An exception from any provider ends this get() before the module runs.
    return provideVideoLoaderStrategy(svodRepositoryProvider.get(), playbackRepositoryProvider.get(), subscriptionProvider.get());
  }

  public static VideoLoaderStrategyFactory create(
      Provider<app.account.ContainerApi> svodRepositoryProvider,
      Provider<PlaybackRepository> playbackRepositoryProvider,
      Provider<SubscriptionProvider> subscriptionProvider) {
    return new VideoLoaderStrategyFactory(svodRepositoryProvider, playbackRepositoryProvider, subscriptionProvider);
  }

  public static SvodLoaderStrategy provideVideoLoaderStrategy(
      app.account.ContainerApi svodRepository, PlaybackRepository playbackRepository,
      SubscriptionProvider subscriptionProvider) {
    return Preconditions.checkNotNullFromProvides(VideoModule.INSTANCE.provideSvodLoaderStrategy(svodRepository, playbackRepository, subscriptionProvider));
  }
}
