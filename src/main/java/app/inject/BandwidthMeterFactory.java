/*
 * Supplies a LoadErrorHandlingPolicy from MediaSourceModule's provideLoadErrorPolicy with no
 * inputs, so one shared factory instance can serve every caller.
 */
package app.inject;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

@dagger.internal.ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class BandwidthMeterFactory implements dagger.internal.Factory<LoadErrorHandlingPolicy> {
  @Override
  public LoadErrorHandlingPolicy get() {
    return provide();
  }

  public static BandwidthMeterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoadErrorHandlingPolicy provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(MediaSourceModule.INSTANCE.provideLoadErrorPolicy());
  }

  /**
   * Holder class idiom: the JVM creates INSTANCE once, on first use of create(), so create()
   * always returns the same object.
   */
  private static final class InstanceHolder {
    private static final BandwidthMeterFactory INSTANCE = new BandwidthMeterFactory();
  }
}
