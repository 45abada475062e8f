/*
 * Builds a DASH MediaSource.Factory around a ResolvingDataSource.Factory using MediaSourceModule's
 * provideDashMediaSourceFactory, asking the provider for the data source factory each time get()
 * runs.
 */
package app.inject;

import com.google.android.exoplayer2.upstream.ResolvingDataSource;

/**
 * Wraps the ResolvingDataSource.Factory from CacheDataSourceFactory into an com.google.android.exoplayer2.source.MediaSource.Factory via provideDashMediaSourceFactory.
 */
@dagger.internal.ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class DataSourceListenerFactory implements dagger.internal.Factory<com.google.android.exoplayer2.source.MediaSource.Factory> {
  /**
   * The only input; the same ResolvingDataSource.Factory type also feeds DataSourceEventFactory
   * and LoaderChainFactory.
   */
  private final javax.inject.Provider<ResolvingDataSource.Factory> dataSourceProvider;

  public DataSourceListenerFactory(javax.inject.Provider<ResolvingDataSource.Factory> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  /**
   * Nothing is cached here, so two calls go to the module twice.
   */
  @Override
  public com.google.android.exoplayer2.source.MediaSource.Factory get() {
    return provide(dataSourceProvider.get());
  }

  /**
   * Only stores the provider; construction resolves nothing.
   */
  public static DataSourceListenerFactory create(javax.inject.Provider<ResolvingDataSource.Factory> dataSourceProvider) {
    return new DataSourceListenerFactory(dataSourceProvider);
  }

  /**
   * Shares its com.google.android.exoplayer2.source.MediaSource.Factory output type with three other factories here.
   */
  public static com.google.android.exoplayer2.source.MediaSource.Factory provide(ResolvingDataSource.Factory dataSource) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(MediaSourceModule.INSTANCE.provideDashMediaSourceFactory(dataSource));
  }
}
