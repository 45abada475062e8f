package app.video.di;

import jr.e_2;
import jr.h_2;
import jr.p_2;
import jr.r_2;
import jr.s_2;
import player.video.VideoChaptersAdapter;

@s_2("javax.inject.Singleton")
@r_2
@e_2
public final class VideoChaptersAdapterFactory implements h_2<VideoChaptersAdapter> {
  @Override
  public VideoChaptersAdapter get() {
    return provideVideoChaptersAdapter();
  }

  /**
   * Every call returns the same instance, and the JVM creates it once, on first use of the holder
   * class. Each get() still calls the module again.
   */
  public static VideoChaptersAdapterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoChaptersAdapter provideVideoChaptersAdapter() {
    return p_2.f(PlaybackTrackingModule.INSTANCE.provideVideoChaptersAdapter());
  }

  private static final class InstanceHolder {
    private static final VideoChaptersAdapterFactory INSTANCE = new VideoChaptersAdapterFactory();
  }
}
