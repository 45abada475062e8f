/*
 * Builds the Singleton-scoped PlaybackContentInitializer from a SubscriptionProvider and an
 * AccessibleContainersCache, through ContentPlaybackModule's provideContentInitializer.
 * PlaybackContentInitializer is one of the inputs that PlaybackCoordinatorFactory resolves before
 * it builds the lifecycle manager.
 */
package app.di4;

import app.account.AccessibleContainersCache;
import app.playback.PlaybackContentInitializer;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import subscription.provider.SubscriptionProvider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ValdaRelFactory implements Factory<PlaybackContentInitializer> {
  private final Provider<SubscriptionProvider> subscriptionProvider;

  // Typed AccessibleContainersCache; injection follows that type, whatever the field is called.
  private final Provider<AccessibleContainersCache> valdaRelProvider;

  public ValdaRelFactory(Provider<SubscriptionProvider> subscriptionProvider,
      Provider<AccessibleContainersCache> valdaRelProvider) {
    this.subscriptionProvider = subscriptionProvider;
    this.valdaRelProvider = valdaRelProvider;
  }

  @Override
  public PlaybackContentInitializer get() {
    // The subscription is resolved first, then the cache. A failure in either stops the build
    // before the module is called.
    return provideInstance(subscriptionProvider.get(), valdaRelProvider.get());
  }

  public static ValdaRelFactory create(Provider<SubscriptionProvider> subscriptionProvider,
      Provider<AccessibleContainersCache> valdaRelProvider) {
    return new ValdaRelFactory(subscriptionProvider, valdaRelProvider);
  }

  public static PlaybackContentInitializer provideInstance(SubscriptionProvider subscriptionProvider,
      AccessibleContainersCache valdaRel) {
    return Preconditions.checkNotNullFromProvides(ContentPlaybackModule.INSTANCE.provideContentInitializer(subscriptionProvider, valdaRel));
  }
}
