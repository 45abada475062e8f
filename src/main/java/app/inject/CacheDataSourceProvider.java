/*
 * Builds the CacheDataSource.Factory by combining a Cache with a ResolvingDataSource.Factory in
 * ManifestDataSourceModule.provideCachedManifestSourceFactory. get() resolves the Cache first,
 * then the upstream factory, and passes both to the static provide. The static provide can also be
 * called directly with ready instances.
 */
package app.inject;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.ResolvingDataSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * A Named qualifier is recorded, so injection points request this CacheDataSource.Factory by name;
 * ServiceScoped ties the binding to the service component.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CacheDataSourceProvider implements Factory<CacheDataSource.Factory> {
  private final Provider<Cache> cacheProvider;

  private final Provider<ResolvingDataSource.Factory> upstreamFactoryProvider;

  public CacheDataSourceProvider(Provider<Cache> cacheProvider,
      Provider<ResolvingDataSource.Factory> upstreamFactoryProvider) {
    this.cacheProvider = cacheProvider;
    this.upstreamFactoryProvider = upstreamFactoryProvider;
  }

  @Override
  public CacheDataSource.Factory get() {
    // Both providers are resolved on every call, so nothing is shared between two results unless
    // the bound providers themselves reuse instances.
    return provide(cacheProvider.get(), upstreamFactoryProvider.get());
  }

  public static CacheDataSourceProvider create(Provider<Cache> cacheProvider,
      Provider<ResolvingDataSource.Factory> upstreamFactoryProvider) {
    return new CacheDataSourceProvider(cacheProvider, upstreamFactoryProvider);
  }

  public static CacheDataSource.Factory provide(Cache cache,
      ResolvingDataSource.Factory upstreamFactory) {
    // If the module returns null, a NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(ManifestDataSourceModule.INSTANCE.provideCachedManifestSourceFactory(cache, upstreamFactory));
  }
}
