package app.inject;

import com.google.android.exoplayer2.upstream.j_2;

/**
 * Needs no dependencies, so create() always hands back one shared factory.
 */
@jr.s_2("dagger.hilt.android.scopes.ServiceScoped")
@jr.r_2
@jr.e_2
public final class BandwidthMeterFactory implements jr.h_2<j_2> {
  @Override
  public j_2 get() {
    return provide();
  }

  public static BandwidthMeterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static j_2 provide() {
    return jr.p_2.f(MediaSourceModule.instance.provideLoadErrorPolicy());
  }

  /**
   * Loading this holder creates INSTANCE once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final BandwidthMeterFactory INSTANCE = new BandwidthMeterFactory();
  }
}
