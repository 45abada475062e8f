package app.inject;

import java.util.Set;

import com.google.android.exoplayer2.upstream.j_2;
import com.google.android.exoplayer2.upstream.n_2.a_2;
import source.ResolvableMediaSourceFactory;

/**
 * Builds ResolvableMediaSourceFactory from the a_2, a whole Set of xc.z_2 and a j_2; four
 * factories here produce xc.z_2 values.
 */
@dagger.internal.ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class LoaderChainFactory implements dagger.internal.Factory<ResolvableMediaSourceFactory> {
  private final javax.inject.Provider<a_2> dataSourceProvider;

  private final javax.inject.Provider<Set<xc.z_2>> listenersProvider;

  private final javax.inject.Provider<j_2> bandwidthMeterProvider;

  public LoaderChainFactory(javax.inject.Provider<a_2> dataSourceProvider,
      javax.inject.Provider<Set<xc.z_2>> listenersProvider,
      javax.inject.Provider<j_2> bandwidthMeterProvider) {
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

  public static LoaderChainFactory create(javax.inject.Provider<a_2> dataSourceProvider,
      javax.inject.Provider<Set<xc.z_2>> listenersProvider,
      javax.inject.Provider<j_2> bandwidthMeterProvider) {
    return new LoaderChainFactory(dataSourceProvider, listenersProvider, bandwidthMeterProvider);
  }

  public static ResolvableMediaSourceFactory provide(a_2 dataSource,
      Set<xc.z_2> listeners, j_2 bandwidthMeter) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(MediaSourceModule.instance.provideResolvableMediaSourceFactory(dataSource, listeners, bandwidthMeter));
  }
}
