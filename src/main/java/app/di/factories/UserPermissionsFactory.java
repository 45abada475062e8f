/*
 * Supplies a singleton-scoped PlaybackPolicy by passing an AccessibleContainersCache, an
 * AudioSettingsStorage and a SubscriptionProvider to
 * ServicesModule.INSTANCE.provideUserStreamingPermissions. By type it links the output of
 * ValdaRelFactory to the input of UserStreamingPermissionsFactory. A null policy throws rather
 * than becoming the binding.
 */
package app.di.factories;

import app.account.AccessibleContainersCache;
import app.core.PlaybackPolicy;
import app.preferences.AudioSettingsStorage;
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
public final class UserPermissionsFactory implements Factory<PlaybackPolicy> {
  private final Provider<AccessibleContainersCache> valdaRelProvider;

  private final Provider<AudioSettingsStorage> playbackSettingsStorageProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  /**
   * Only stores the providers; the cache, storage and subscription provider are not resolved until
   * get().
   */
  public UserPermissionsFactory(Provider<AccessibleContainersCache> valdaRelProvider,
      Provider<AudioSettingsStorage> playbackSettingsStorageProvider,
      Provider<SubscriptionProvider> subscriptionProvider) {
    this.valdaRelProvider = valdaRelProvider;
    this.playbackSettingsStorageProvider = playbackSettingsStorageProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  @Override
  public PlaybackPolicy get() {
    // Providers are resolved left to right, and an exception from one stops the rest before the
    // module is called.
    return provideUserPermissions(valdaRelProvider.get(), playbackSettingsStorageProvider.get(), subscriptionProvider.get());
  }

  public static UserPermissionsFactory create(
      Provider<AccessibleContainersCache> valdaRelProvider,
      Provider<AudioSettingsStorage> playbackSettingsStorageProvider,
      Provider<SubscriptionProvider> subscriptionProvider) {
    return new UserPermissionsFactory(valdaRelProvider, playbackSettingsStorageProvider, subscriptionProvider);
  }

  public static PlaybackPolicy provideUserPermissions(AccessibleContainersCache valdaRel,
      AudioSettingsStorage playbackSettingsStorage, SubscriptionProvider subscriptionProvider) {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideUserStreamingPermissions(valdaRel, playbackSettingsStorage, subscriptionProvider));
  }
}
