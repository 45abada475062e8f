package app.di5;

import app.playback7.FavoriteTracks;
import app.playback7.PlaybackAccess;
import jr.e_2;
import jr.h_2;
import jr.p_2;
import jr.r_2;
import jr.s_2;
import mt.c_2;
import playback.state.TrackMediaMapper;
import subscription.provider.SubscriptionProvider;

/**
 * Supplies TrackMediaMapper by delegating to PlaybackStateModule. It holds only providers, never a
 * built instance.
 */
@s_2("javax.inject.Singleton")
@r_2
@e_2
public final class StreamingSessionFactory implements h_2<TrackMediaMapper> {
  private final c_2<PlaybackAccess> streamingPermissionsProvider;

  /**
   * Filled from the constructor's subscriptionProvider parameter. The field name differs, but it
   * is the same provider.
   */
  private final c_2<SubscriptionProvider> subscriptionManagerProvider;

  private final c_2<FavoriteTracks> mediaStorageProvider;

  public StreamingSessionFactory(c_2<PlaybackAccess> streamingPermissionsProvider,
      c_2<SubscriptionProvider> subscriptionProvider,
      c_2<FavoriteTracks> mediaStorageProvider) {
    this.streamingPermissionsProvider = streamingPermissionsProvider;
    this.subscriptionManagerProvider = subscriptionProvider;
    this.mediaStorageProvider = mediaStorageProvider;
  }

  @Override
  public TrackMediaMapper get() {
    // Java evaluates arguments left to right, so permissions are resolved before subscription and
    // storage on every call.
    return provideStreamingChecker(streamingPermissionsProvider.get(), subscriptionManagerProvider.get(), mediaStorageProvider.get());
  }

  public static StreamingSessionFactory create(
      c_2<PlaybackAccess> streamingPermissionsProvider,
      c_2<SubscriptionProvider> subscriptionProvider,
      c_2<FavoriteTracks> mediaStorageProvider) {
    return new StreamingSessionFactory(streamingPermissionsProvider, subscriptionProvider, mediaStorageProvider);
  }

  public static TrackMediaMapper provideStreamingChecker(
      PlaybackAccess streamingPermissions, SubscriptionProvider subscriptionProvider,
      FavoriteTracks mediaStorage) {
    return p_2.f(PlaybackStateModule.INSTANCE.provideStreamingChecker(streamingPermissions, subscriptionProvider, mediaStorage));
  }
}
