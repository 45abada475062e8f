package app.inject;

import com.google.android.exoplayer2.upstream.n_2.a_2;

/**
 * Wraps the a_2 from CacheDataSourceFactory into an xc.z_2 via provideDashMediaSourceFactory.
 */
@jr.s_2("dagger.hilt.android.scopes.ServiceScoped")
@jr.r_2
@jr.e_2
public final class DataSourceListenerFactory implements jr.h_2<xc.z_2> {
  private final mt.c_2<a_2> dataSourceProvider;

  public DataSourceListenerFactory(mt.c_2<a_2> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public xc.z_2 get() {
    return provide(dataSourceProvider.get());
  }

  public static DataSourceListenerFactory create(mt.c_2<a_2> dataSourceProvider) {
    return new DataSourceListenerFactory(dataSourceProvider);
  }

  /**
   * Shares its xc.z_2 output type with three other factories here.
   */
  public static xc.z_2 provide(a_2 dataSource) {
    return jr.p_2.f(MediaSourceModule.instance.provideDashMediaSourceFactory(dataSource));
  }
}
