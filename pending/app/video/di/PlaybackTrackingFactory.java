/*
 * Turns the VideoPlaybackTracking binding into a PlaybackEventListener through
 * PlaybackTrackingModule.provideVideoPlaybackStateListener. Its input is the type
 * CompositePlaybackTrackingFactory builds, so the listener sits one step after the composite
 * tracking.
 */
package app.video.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ui.video.tracking.PlaybackEventListener;
import ui.video.tracking.VideoPlaybackTracking;

/**
 * The Singleton scope is metadata only. get() resolves the provider and calls the module again on
 * every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PlaybackTrackingFactory implements Factory<PlaybackEventListener> {
  private final Provider<VideoPlaybackTracking> videoPlaybackTrackingProvider;

  public PlaybackTrackingFactory(Provider<VideoPlaybackTracking> videoPlaybackTrackingProvider) {
    this.videoPlaybackTrackingProvider = videoPlaybackTrackingProvider;
  }

  @Override
  public PlaybackEventListener get() {
    return providePlaybackTracking(videoPlaybackTrackingProvider.get());
  }

  public static PlaybackTrackingFactory create(
      Provider<VideoPlaybackTracking> videoPlaybackTrackingProvider) {
    // Creates a new factory holding the given provider.
    return new PlaybackTrackingFactory(videoPlaybackTrackingProvider);
  }

  public static PlaybackEventListener providePlaybackTracking(
      VideoPlaybackTracking videoPlaybackTracking) {
    // The module's result is null-checked, and a null value causes an exception.
    return Preconditions.checkNotNullFromProvides(PlaybackTrackingModule.INSTANCE.provideVideoPlaybackStateListener(videoPlaybackTracking));
  }
}
