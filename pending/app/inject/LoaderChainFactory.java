package app.inject;

import java.util.Set;

import com.google.android.exoplayer2.upstream.j_2;
import com.google.android.exoplayer2.upstream.n_2.a_2;
import source.ResolvableMediaSourceFactory;

/**
 * Builds ResolvableMediaSourceFactory from the a_2, a whole Set of xc.z_2 and a j_2; four
 * factories here produce xc.z_2 values.
 */
@jr.s_2("dagger.hilt.android.scopes.ServiceScoped")
@jr.r_2
@jr.e_2
public final class LoaderChainFactory implements jr.h_2<ResolvableMediaSourceFactory> {
  private final mt.c_2<a_2> dataSourceProvider;

  private final mt.c_2<Set<xc.z_2>> listenersProvider;

  private final mt.c_2<j_2> bandwidthMeterProvider;

  public LoaderChainFactory(mt.c_2<a_2> dataSourceProvider,
      mt.c_2<Set<xc.z_2>> listenersProvider,
      mt.c_2<j_2> bandwidthMeterProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.listenersProvider = listenersProvider;
    this.bandwidthMeterProvider = bandwidthMeterProvider;
  }

  /**
   * Resolves all three on each call; the set is handed over as its provider returns it, empty or
   * not.
   */
  @Override
  public ResolvableMediaSourceFactory get() {
    return provide(dataSourceProvider.get(), listenersProvider.get(), bandwidthMeterProvider.get());
  }

  public static LoaderChainFactory create(mt.c_2<a_2> dataSourceProvider,
      mt.c_2<Set<xc.z_2>> listenersProvider,
      mt.c_2<j_2> bandwidthMeterProvider) {
    return new LoaderChainFactory(dataSourceProvider, listenersProvider, bandwidthMeterProvider);
  }

  public static ResolvableMediaSourceFactory provide(a_2 dataSource,
      Set<xc.z_2> listeners, j_2 bandwidthMeter) {
    return jr.p_2.f(MediaSourceModule.instance.provideResolvableMediaSourceFactory(dataSource, listeners, bandwidthMeter));
  }
}
