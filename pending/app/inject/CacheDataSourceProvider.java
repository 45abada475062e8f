package app.inject;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.a_2;
import com.google.android.exoplayer2.upstream.n_2;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CacheDataSourceProvider implements Factory<a_2.d_2> {
  private final Provider<Cache> cacheProvider;

  private final Provider<n_2.a_2> upstreamFactoryProvider;

  public CacheDataSourceProvider(Provider<Cache> cacheProvider,
      Provider<n_2.a_2> upstreamFactoryProvider) {
    this.cacheProvider = cacheProvider;
    this.upstreamFactoryProvider = upstreamFactoryProvider;
  }

  @Override
  public a_2.d_2 get() {
    return provide(cacheProvider.get(), upstreamFactoryProvider.get());
  }

  public static CacheDataSourceProvider create(Provider<Cache> cacheProvider,
      Provider<n_2.a_2> upstreamFactoryProvider) {
    return new CacheDataSourceProvider(cacheProvider, upstreamFactoryProvider);
  }

  /**
   * Passes the Cache and upstream factory to provideCachedManifestSourceFactory in that order. A
   * null return throws NullPointerException.
   */
  public static a_2.d_2 provide(Cache cache,
      n_2.a_2 upstreamFactory) {
    return Preconditions.checkNotNullFromProvides(ManifestDataSourceModule.INSTANCE.provideCachedManifestSourceFactory(cache, upstreamFactory));
  }
}
