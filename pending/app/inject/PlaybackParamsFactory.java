package app.inject;

import app.playback.cast.CastMediaStatusHolder;

/**
 * Has no dependencies, so create() returns one shared instance held lazily below.
 */
@jr.s_2("javax.inject.Singleton")
@jr.r_2
@jr.e_2
public final class PlaybackParamsFactory implements jr.h_2<CastMediaStatusHolder> {
  @Override
  public CastMediaStatusHolder get() {
    return provide();
  }

  public static PlaybackParamsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CastMediaStatusHolder provide() {
    return jr.p_2.f(CastModule.instance.provideCastMediaStatusTracker());
  }

  /**
   * Initialised once, when first touched by create().
   */
  private static final class InstanceHolder {
    private static final PlaybackParamsFactory INSTANCE = new PlaybackParamsFactory();
  }
}
