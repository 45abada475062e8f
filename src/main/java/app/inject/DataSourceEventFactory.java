/*
 * Builds a progressive MediaSource.Factory on top of the ResolvingDataSource.Factory, the type
 * CacheDataSourceFactory produces, by calling MediaSourceModule's
 * provideProgressiveMediaSourceFactory.
 */
package app.inject;

import com.google.android.exoplayer2.upstream.ResolvingDataSource;

/**
 * Same input as DataSourceListenerFactory, but builds its com.google.android.exoplayer2.source.MediaSource.Factory through
 * provideProgressiveMediaSourceFactory instead.
 */
@dagger.internal.ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class DataSourceEventFactory implements dagger.internal.Factory<com.google.android.exoplayer2.source.MediaSource.Factory> {
  /**
   * Same provider type that DataSourceListenerFactory and LoaderChainFactory take, so the three
   * can share one resolving factory.
   */
  private final javax.inject.Provider<ResolvingDataSource.Factory> dataSourceProvider;

  public DataSourceEventFactory(javax.inject.Provider<ResolvingDataSource.Factory> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  /**
   * The ResolvingDataSource.Factory provider is asked again on every call.
   */
  @Override
  public com.google.android.exoplayer2.source.MediaSource.Factory get() {
    return provide(dataSourceProvider.get());
  }

  /**
   * Stores the provider only; no data source is resolved until get() runs.
   */
  public static DataSourceEventFactory create(javax.inject.Provider<ResolvingDataSource.Factory> dataSourceProvider) {
    return new DataSourceEventFactory(dataSourceProvider);
  }

  /**
   * Callable without a provider, for example with a factory built by hand; a null module result
   * throws NullPointerException.
   */
  public static com.google.android.exoplayer2.source.MediaSource.Factory provide(ResolvingDataSource.Factory dataSource) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(MediaSourceModule.INSTANCE.provideProgressiveMediaSourceFactory(dataSource));
  }
}
