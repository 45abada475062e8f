package app.inject;

import com.google.android.exoplayer2.upstream.ResolvingDataSource;

/**
 * Wraps the ResolvingDataSource.Factory from CacheDataSourceFactory into an xc.z_2 via provideDashMediaSourceFactory.
 */
@dagger.internal.ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class DataSourceListenerFactory implements dagger.internal.Factory<xc.z_2> {
  private final javax.inject.Provider<ResolvingDataSource.Factory> dataSourceProvider;

  public DataSourceListenerFactory(javax.inject.Provider<ResolvingDataSource.Factory> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public xc.z_2 get() {
    return provide(dataSourceProvider.get());
  }

  public static DataSourceListenerFactory create(javax.inject.Provider<ResolvingDataSource.Factory> dataSourceProvider) {
    return new DataSourceListenerFactory(dataSourceProvider);
  }

  /**
   * Shares its xc.z_2 output type with three other factories here.
   */
  public static xc.z_2 provide(ResolvingDataSource.Factory dataSource) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(MediaSourceModule.INSTANCE.provideDashMediaSourceFactory(dataSource));
  }
}
