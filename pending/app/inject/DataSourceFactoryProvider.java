package app.inject;

import com.google.android.exoplayer2.upstream.cache.a_2;
import com.google.android.exoplayer2.upstream.n_2;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import datasource.ManifestDataSourceFactory;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class DataSourceFactoryProvider implements Factory<ManifestDataSourceFactory> {
  private final Provider<n_2.a_2> upstreamProvider;

  private final Provider<a_2.d_2> cacheProvider;

  public DataSourceFactoryProvider(Provider<n_2.a_2> upstreamProvider,
      Provider<a_2.d_2> cacheProvider) {
    this.upstreamProvider = upstreamProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ManifestDataSourceFactory get() {
    return provide(upstreamProvider.get(), cacheProvider.get());
  }

  public static DataSourceFactoryProvider create(Provider<n_2.a_2> upstreamProvider,
      Provider<a_2.d_2> cacheProvider) {
    return new DataSourceFactoryProvider(upstreamProvider, cacheProvider);
  }

  /**
   * Upstream first, then cache, matching provideManifestDataSourceFactory. A null return throws
   * NullPointerException.
   */
  public static ManifestDataSourceFactory provide(n_2.a_2 upstream,
      a_2.d_2 cache) {
    return Preconditions.checkNotNullFromProvides(ManifestDataSourceModule.INSTANCE.provideManifestDataSourceFactory(upstream, cache));
  }
}
