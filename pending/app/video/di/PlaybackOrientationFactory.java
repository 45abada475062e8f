package app.video.di;

import app.orientation.MediaItemComparator;
import jr.e_2;
import jr.h_2;
import jr.p_2;
import jr.r_2;
import jr.s_2;

@s_2("javax.inject.Singleton")
@r_2
@e_2
public final class PlaybackOrientationFactory implements h_2<MediaItemComparator> {
  @Override
  public MediaItemComparator get() {
    return providePlaybackOrientation();
  }

  /**
   * The same lazily created instance is returned on every call. get() still reaches the module
   * each time.
   */
  public static PlaybackOrientationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MediaItemComparator providePlaybackOrientation() {
    return p_2.f(PlaybackTrackingModule.INSTANCE.provideLifecycleHandler());
  }

  private static final class InstanceHolder {
    private static final PlaybackOrientationFactory INSTANCE = new PlaybackOrientationFactory();
  }
}
