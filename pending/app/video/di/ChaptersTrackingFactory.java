/*
 * Builds a ChaptersPlaybackTracking by taking a PlayerControl from the stored provider and passing
 * it to PlaybackTrackingModule. get() delegates to the static provideChaptersTracking, which can
 * also be called directly when a PlayerControl is already at hand.
 */
package app.video.di;

import app.playback.core.PlayerControl;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ui.video.tracking.ChaptersPlaybackTracking;

/**
 * The Singleton scope is recorded only as metadata. This class keeps no result, so any caching is
 * up to whoever wraps the factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ChaptersTrackingFactory implements Factory<ChaptersPlaybackTracking> {
  private final Provider<PlayerControl> playbackManagerProvider;

  public ChaptersTrackingFactory(Provider<PlayerControl> playbackManagerProvider) {
    this.playbackManagerProvider = playbackManagerProvider;
  }

  @Override
  public ChaptersPlaybackTracking get() {
    // The provider is resolved on every call, so the PlayerControl is looked up each time.
    return provideChaptersTracking(playbackManagerProvider.get());
  }

  public static ChaptersTrackingFactory create(
      Provider<PlayerControl> playbackManagerProvider) {
    // Creates a new factory on every call.
    return new ChaptersTrackingFactory(playbackManagerProvider);
  }

  public static ChaptersPlaybackTracking provideChaptersTracking(PlayerControl playbackManager) {
    // If the module returns null, checkNotNullFromProvides throws instead of returning it.
    return Preconditions.checkNotNullFromProvides(PlaybackTrackingModule.INSTANCE.provideChaptersPlaybackTracking(playbackManager));
  }
}
