package app.inject;

import com.google.android.exoplayer2.upstream.n_2.a_2;

/**
 * Same input as DataSourceListenerFactory, but builds its xc.z_2 through
 * provideProgressiveMediaSourceFactory instead.
 */
@jr.s_2("dagger.hilt.android.scopes.ServiceScoped")
@jr.r_2
@jr.e_2
public final class DataSourceEventFactory implements jr.h_2<xc.z_2> {
  private final mt.c_2<a_2> dataSourceProvider;

  public DataSourceEventFactory(mt.c_2<a_2> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  /**
   * The a_2 provider is asked again on every call.
   */
  @Override
  public xc.z_2 get() {
    return provide(dataSourceProvider.get());
  }

  public static DataSourceEventFactory create(mt.c_2<a_2> dataSourceProvider) {
    return new DataSourceEventFactory(dataSourceProvider);
  }

  public static xc.z_2 provide(a_2 dataSource) {
    return jr.p_2.f(MediaSourceModule.instance.provideProgressiveMediaSourceFactory(dataSource));
  }
}
