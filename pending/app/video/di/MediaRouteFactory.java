/*
 * Supplies a VideoPlayerConfig from VideoPlayerUiModule.provideVideoPlayerConfig. The factory
 * takes no dependencies, so the single shared instance from create() serves all callers.
 */
package app.video.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import net.bravatec.video.VideoPlayerSettings.VideoPlayerConfig;

/**
 * The FragmentScoped scope is metadata. get() keeps nothing and returns whatever the module gives.
 */
@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
public final class MediaRouteFactory implements Factory<VideoPlayerConfig> {
  @Override
  public VideoPlayerConfig get() {
    return provideMediaRoute();
  }

  /**
   * Always returns the same instance, created once when InstanceHolder is first used. get() asks
   * the module anew each time.
   */
  public static MediaRouteFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoPlayerConfig provideMediaRoute() {
    // A null config from the module causes an exception here instead of being returned.
    return Preconditions.checkNotNullFromProvides(VideoPlayerUiModule.INSTANCE.provideVideoPlayerConfig());
  }

  private static final class InstanceHolder {
    private static final MediaRouteFactory INSTANCE = new MediaRouteFactory();
  }
}
