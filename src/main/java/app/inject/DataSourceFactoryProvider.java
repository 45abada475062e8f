/*
 * Produces the service-scoped, Named HlsDataSourceFactory by passing a ResolvingDataSource.Factory
 * and a CacheDataSource.Factory to ManifestDataSourceModule.provideManifestDataSourceFactory. The
 * cache factory it consumes has the same type that CacheDataSourceProvider builds from the same
 * kind of upstream factory. The graph must therefore resolve that binding before this one.
 */
package app.inject;

import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.ResolvingDataSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class DataSourceFactoryProvider implements Factory<HlsDataSourceFactory> {
  /**
   * upstreamProvider supplies the plain resolving factory and cacheProvider the caching one; their
   * types differ, so they cannot be swapped by mistake in provide.
   */
  private final Provider<ResolvingDataSource.Factory> upstreamProvider;

  private final Provider<CacheDataSource.Factory> cacheProvider;

  public DataSourceFactoryProvider(Provider<ResolvingDataSource.Factory> upstreamProvider,
      Provider<CacheDataSource.Factory> cacheProvider) {
    this.upstreamProvider = upstreamProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public HlsDataSourceFactory get() {
    // Each call resolves both providers again; if cacheProvider is unscoped, every
    // HlsDataSourceFactory gets its own CacheDataSource.Factory.
    return provide(upstreamProvider.get(), cacheProvider.get());
  }

  public static DataSourceFactoryProvider create(Provider<ResolvingDataSource.Factory> upstreamProvider,
      Provider<CacheDataSource.Factory> cacheProvider) {
    // Only stores the two providers; no data source factory is touched until get().
    return new DataSourceFactoryProvider(upstreamProvider, cacheProvider);
  }

  /**
   * Upstream first, then cache, matching provideHlsDataSourceFactory. A null return throws
   * NullPointerException.
   */
  public static HlsDataSourceFactory provide(ResolvingDataSource.Factory upstream,
      CacheDataSource.Factory cache) {
    return Preconditions.checkNotNullFromProvides(ManifestDataSourceModule.INSTANCE.provideManifestDataSourceFactory(upstream, cache));
  }
}
