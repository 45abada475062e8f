package app.video.di;

import jr.e_2;
import jr.h_2;
import jr.p_2;
import jr.r_2;
import jr.s_2;
import net.bravatec.video.VideoPlayerSettings.VideoPlayerConfig;

@s_2("dagger.hilt.android.scopes.FragmentScoped")
@r_2
@e_2
public final class MediaRouteFactory implements h_2<VideoPlayerConfig> {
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
    return p_2.f(VideoPlayerUiModule.INSTANCE.provideVideoPlayerConfig());
  }

  private static final class InstanceHolder {
    private static final MediaRouteFactory INSTANCE = new MediaRouteFactory();
  }
}
