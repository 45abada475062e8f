/*
 * Builds the CastItemSerializer binding from a SubscriptionProvider, UserPreferences, a
 * DeviceIdProvider and a PlaybackPolicy, passing them to UserStreamingModule's
 * provideSubscriptionPermissions. get() reads the four providers in that order at call time, so no
 * input is resolved when the factory is constructed. All four dependencies are unqualified, as the
 * empty QualifierMetadata shows.
 */
package app.di4;

import app.core.DeviceIdProvider;
import app.core.PlaybackPolicy;
import app.playback.cast.CastItemSerializer;
import app.preferences.UserPreferences;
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
public final class PlaybackPermissionsFactory implements Factory<CastItemSerializer> {
  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<UserPreferences> userStorageProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  // The type PlaybackPolicy decides the binding; the field name has no effect on which one is
  // used.
  private final Provider<PlaybackPolicy> userStreamPermissionsProvider;

  public PlaybackPermissionsFactory(Provider<SubscriptionProvider> subscriptionProvider,
      Provider<UserPreferences> userStorageProvider, Provider<DeviceIdProvider> deviceIdProvider,
      Provider<PlaybackPolicy> userStreamPermissionsProvider) {
    this.subscriptionProvider = subscriptionProvider;
    this.userStorageProvider = userStorageProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.userStreamPermissionsProvider = userStreamPermissionsProvider;
  }

  @Override
  public CastItemSerializer get() {
    // A failure in any provider propagates from get() before the module is called, so the module
    // never sees a partial set of inputs.
    return provideInstance(subscriptionProvider.get(), userStorageProvider.get(), deviceIdProvider.get(), userStreamPermissionsProvider.get());
  }

  public static PlaybackPermissionsFactory create(Provider<SubscriptionProvider> subscriptionProvider,
      Provider<UserPreferences> userStorageProvider, Provider<DeviceIdProvider> deviceIdProvider,
      Provider<PlaybackPolicy> userStreamPermissionsProvider) {
    return new PlaybackPermissionsFactory(subscriptionProvider, userStorageProvider, deviceIdProvider, userStreamPermissionsProvider);
  }

  public static CastItemSerializer provideInstance(SubscriptionProvider subscriptionProvider, UserPreferences userStorage,
      DeviceIdProvider deviceIdProvider, PlaybackPolicy userStreamPermissions) {
    // A null from provideSubscriptionPermissions becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(UserStreamingModule.INSTANCE.provideSubscriptionPermissions(subscriptionProvider, userStorage, deviceIdProvider, userStreamPermissions));
  }
}
