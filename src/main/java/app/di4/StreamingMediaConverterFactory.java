/*
 * Builds the Singleton-scoped MediaItemConverter from a PlaybackAccess, a SubscriptionProvider and
 * a PlaybackPermissionsSource, through PerformanceModule's provideMediaItemConverter.
 * MediaItemConverter is also an input of AppCoreFactory, whose get() resolves it before building a
 * RestoreInfoProvider.
 */
package app.di4;

import app.playback.media.MediaItemConverter;
import app.playback.permissions.PlaybackPermissionsSource;
import app.playback7.PlaybackAccess;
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
public final class StreamingMediaConverterFactory implements Factory<MediaItemConverter> {
  // Provider of PlaybackAccess. The permissions source below is a separate type, so the two cannot
  // be mixed up at injection.
  private final Provider<PlaybackAccess> streamingPermissionsProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<PlaybackPermissionsSource> featurePolicyProvider;

  public StreamingMediaConverterFactory(Provider<PlaybackAccess> streamingPermissionsProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<PlaybackPermissionsSource> featurePolicyProvider) {
    this.streamingPermissionsProvider = streamingPermissionsProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.featurePolicyProvider = featurePolicyProvider;
  }

  @Override
  public MediaItemConverter get() {
    // Resolves PlaybackAccess, then SubscriptionProvider, then the permissions source, and has the
    // module build a new converter on each call.
    return provideInstance(streamingPermissionsProvider.get(), subscriptionProvider.get(), featurePolicyProvider.get());
  }

  public static StreamingMediaConverterFactory create(Provider<PlaybackAccess> streamingPermissionsProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<PlaybackPermissionsSource> featurePolicyProvider) {
    return new StreamingMediaConverterFactory(streamingPermissionsProvider, subscriptionProvider, featurePolicyProvider);
  }

  public static MediaItemConverter provideInstance(PlaybackAccess streamingPermissions, SubscriptionProvider subscriptionProvider,
      PlaybackPermissionsSource featurePolicyProvider) {
    // A null converter from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(PerformanceModule.INSTANCE.provideMediaItemConverter(streamingPermissions, subscriptionProvider, featurePolicyProvider));
  }
}
