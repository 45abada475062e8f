/*
 * Builds the ResolvingDataSource.Factory by resolving a DataSource.Factory and a Resolver from its
 * two providers on each get() and passing both to StreamResolverModule's
 * provideResolvingDataSourceFactory. The static provide lets callers skip the providers, and a
 * null module result throws NullPointerException instead of reaching consumers.
 */
package app.inject;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.ResolvingDataSource;

/**
 * Combines the DataSource.Factory with the ResolvingDataSource.Resolver from DataSourceFactory into the ResolvingDataSource.Factory read by the media source
 * factories.
 */
@dagger.internal.ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class CacheDataSourceFactory implements dagger.internal.Factory<ResolvingDataSource.Factory> {
  private final javax.inject.Provider<DataSource.Factory> cacheProvider;

  private final javax.inject.Provider<ResolvingDataSource.Resolver> sourceProvider;

  public CacheDataSourceFactory(javax.inject.Provider<DataSource.Factory> cacheProvider,
      javax.inject.Provider<ResolvingDataSource.Resolver> sourceProvider) {
    this.cacheProvider = cacheProvider;
    this.sourceProvider = sourceProvider;
  }

  /**
   * The DataSource.Factory is resolved before the ResolvingDataSource.Resolver, following argument order.
   */
  @Override
  public ResolvingDataSource.Factory get() {
    return provide(cacheProvider.get(), sourceProvider.get());
  }

  /**
   * Static creation path; it only stores the providers, so nothing is resolved until get() runs.
   */
  public static CacheDataSourceFactory create(javax.inject.Provider<DataSource.Factory> cacheProvider,
      javax.inject.Provider<ResolvingDataSource.Resolver> sourceProvider) {
    return new CacheDataSourceFactory(cacheProvider, sourceProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null; cache is passed first and
   * source second, the same order the module method takes them.
   */
  public static ResolvingDataSource.Factory provide(DataSource.Factory cache,
      ResolvingDataSource.Resolver source) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(StreamResolverModule.INSTANCE.provideResolvingDataSourceFactory(cache, source));
  }
}
