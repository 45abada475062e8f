package app.inject;

import com.google.android.exoplayer2.upstream.a_2.a_3;
import com.google.android.exoplayer2.upstream.n_2.a_2;
import com.google.android.exoplayer2.upstream.n_2.b_2;

/**
 * Combines the a_3 with the b_2 from DataSourceFactory into the a_2 read by the media source
 * factories.
 */
@jr.s_2("dagger.hilt.android.scopes.ServiceScoped")
@jr.r_2
@jr.e_2
public final class CacheDataSourceFactory implements jr.h_2<a_2> {
  private final mt.c_2<a_3> cacheProvider;

  private final mt.c_2<b_2> sourceProvider;

  public CacheDataSourceFactory(mt.c_2<a_3> cacheProvider,
      mt.c_2<b_2> sourceProvider) {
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

  public static CacheDataSourceFactory create(mt.c_2<a_3> cacheProvider,
      mt.c_2<b_2> sourceProvider) {
    return new CacheDataSourceFactory(cacheProvider, sourceProvider);
  }

  public static a_2 provide(a_3 cache,
      b_2 source) {
    return jr.p_2.f(StreamResolverModule.instance.provideResolvingDataSourceFactory(cache, source));
  }
}
