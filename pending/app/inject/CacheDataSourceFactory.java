package app.inject;

import com.google.android.exoplayer2.upstream.a_2.a_3;
import com.google.android.exoplayer2.upstream.n_2.a_2;
import com.google.android.exoplayer2.upstream.n_2.b_2;

/**
 * Combines the a_3 with the b_2 from DataSourceFactory into the a_2 read by the media source
 * factories.
 */
@dagger.internal.ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class CacheDataSourceFactory implements dagger.internal.Factory<a_2> {
  private final javax.inject.Provider<a_3> cacheProvider;

  private final javax.inject.Provider<b_2> sourceProvider;

  public CacheDataSourceFactory(javax.inject.Provider<a_3> cacheProvider,
      javax.inject.Provider<b_2> sourceProvider) {
    this.cacheProvider = cacheProvider;
    this.sourceProvider = sourceProvider;
  }

  /**
   * The a_3 is resolved before the b_2, following argument order.
   */
  @Override
  public a_2 get() {
    return provide(cacheProvider.get(), sourceProvider.get());
  }

  public static CacheDataSourceFactory create(javax.inject.Provider<a_3> cacheProvider,
      javax.inject.Provider<b_2> sourceProvider) {
    return new CacheDataSourceFactory(cacheProvider, sourceProvider);
  }

  public static a_2 provide(a_3 cache,
      b_2 source) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(StreamResolverModule.instance.provideResolvingDataSourceFactory(cache, source));
  }
}
