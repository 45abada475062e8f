package app.inject;

import com.google.android.exoplayer2.upstream.j_2;

/**
 * Needs no dependencies, so create() always hands back one shared factory.
 */
@dagger.internal.ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class BandwidthMeterFactory implements dagger.internal.Factory<j_2> {
  @Override
  public j_2 get() {
    return provide();
  }

  public static BandwidthMeterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static j_2 provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(MediaSourceModule.instance.provideLoadErrorPolicy());
  }

  /**
   * Loading this holder creates INSTANCE once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final BandwidthMeterFactory INSTANCE = new BandwidthMeterFactory();
  }
}
