/*
 * Builds the TrackMediaMapper from playback access, the subscription provider and favorite tracks
 * through PlaybackStateModule.provideStreamingChecker. get fetches the three inputs in that order
 * from the stored providers on each call and keeps nothing between calls, while create and the
 * constructor only store providers.
 */
package app.di5;

import app.playback7.FavoriteTracks;
import app.playback7.PlaybackAccess;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import playback.state.TrackMediaMapper;
import subscription.provider.SubscriptionProvider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class StreamingSessionFactory implements Factory<TrackMediaMapper> {
  private final Provider<PlaybackAccess> streamingPermissionsProvider;

  private final Provider<SubscriptionProvider> subscriptionManagerProvider;

  private final Provider<FavoriteTracks> mediaStorageProvider;

  /**
   * The subscriptionProvider argument is stored in the field named subscriptionManagerProvider;
   * the names differ but it is the same object.
   */
  public StreamingSessionFactory(Provider<PlaybackAccess> streamingPermissionsProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<FavoriteTracks> mediaStorageProvider) {
    this.streamingPermissionsProvider = streamingPermissionsProvider;
    this.subscriptionManagerProvider = subscriptionProvider;
    this.mediaStorageProvider = mediaStorageProvider;
  }

  @Override
  public TrackMediaMapper get() {
    return provideStreamingChecker(streamingPermissionsProvider.get(), subscriptionManagerProvider.get(), mediaStorageProvider.get());
  }

  public static StreamingSessionFactory create(
      Provider<PlaybackAccess> streamingPermissionsProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<FavoriteTracks> mediaStorageProvider) {
    return new StreamingSessionFactory(streamingPermissionsProvider, subscriptionProvider, mediaStorageProvider);
  }

  /**
   * A null return from the module makes checkNotNullFromProvides throw NullPointerException, so
   * callers never receive null from this method.
   */
  public static TrackMediaMapper provideStreamingChecker(
      PlaybackAccess streamingPermissions, SubscriptionProvider subscriptionProvider,
      FavoriteTracks mediaStorage) {
    return Preconditions.checkNotNullFromProvides(PlaybackStateModule.INSTANCE.provideStreamingChecker(streamingPermissions, subscriptionProvider, mediaStorage));
  }
}
