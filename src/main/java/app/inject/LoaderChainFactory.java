/*
 * Assembles the ResolvableMediaSourceFactory from a ResolvingDataSource.Factory, a Set of
 * MediaSource.Factory values and a LoadErrorHandlingPolicy via MediaSourceModule's
 * provideResolvableMediaSourceFactory. The three providers are resolved in that order on each
 * get(), and LoaderFactory then exposes the result as a MediaSource.Factory.
 */
package app.inject;

import java.util.Set;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.ResolvingDataSource;
import source.ResolvableMediaSourceFactory;

/**
 * Builds ResolvableMediaSourceFactory from the ResolvingDataSource.Factory, a whole Set of com.google.android.exoplayer2.source.MediaSource.Factory and a LoadErrorHandlingPolicy; four
 * factories here produce com.google.android.exoplayer2.source.MediaSource.Factory values.
 */
@dagger.internal.ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class LoaderChainFactory implements dagger.internal.Factory<ResolvableMediaSourceFactory> {
  private final javax.inject.Provider<ResolvingDataSource.Factory> dataSourceProvider;

  /**
   * Supplies the whole Set at once rather than single factories; an empty Set is passed on
   * unchanged, and how it is used is up to the module.
   */
  private final javax.inject.Provider<Set<com.google.android.exoplayer2.source.MediaSource.Factory>> listenersProvider;

  /**
   * Yields the LoadErrorHandlingPolicy, the type BandwidthMeterFactory returns.
   */
  private final javax.inject.Provider<LoadErrorHandlingPolicy> bandwidthMeterProvider;

  public LoaderChainFactory(javax.inject.Provider<ResolvingDataSource.Factory> dataSourceProvider,
      javax.inject.Provider<Set<com.google.android.exoplayer2.source.MediaSource.Factory>> listenersProvider,
      javax.inject.Provider<LoadErrorHandlingPolicy> bandwidthMeterProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.listenersProvider = listenersProvider;
    this.bandwidthMeterProvider = bandwidthMeterProvider;
  }

  @Override
  public ResolvableMediaSourceFactory get() {
    // Data source, then Set, then policy: the providers are asked in argument order, and nothing
    // is kept between calls.
    return provide(dataSourceProvider.get(), listenersProvider.get(), bandwidthMeterProvider.get());
  }

  public static LoaderChainFactory create(javax.inject.Provider<ResolvingDataSource.Factory> dataSourceProvider,
      javax.inject.Provider<Set<com.google.android.exoplayer2.source.MediaSource.Factory>> listenersProvider,
      javax.inject.Provider<LoadErrorHandlingPolicy> bandwidthMeterProvider) {
    return new LoaderChainFactory(dataSourceProvider, listenersProvider, bandwidthMeterProvider);
  }

  /**
   * The Set is handed to the module as received, so its iteration order is whatever the Set
   * implementation gives; a null result throws NullPointerException.
   */
  public static ResolvableMediaSourceFactory provide(ResolvingDataSource.Factory dataSource,
      Set<com.google.android.exoplayer2.source.MediaSource.Factory> listeners, LoadErrorHandlingPolicy bandwidthMeter) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(MediaSourceModule.INSTANCE.provideResolvableMediaSourceFactory(dataSource, listeners, bandwidthMeter));
  }
}
