package app.inject;

import app.streaming.StreamLinkOptionsConverter;
import app.streaming.StreamLinkProvider;
import com.google.android.exoplayer2.upstream.n_2.b_2;

/**
 * Produces the b_2 that CacheDataSourceFactory consumes as its source, so a change to this output
 * type reaches that factory too.
 */
@jr.s_2("dagger.hilt.android.scopes.ServiceScoped")
@jr.r_2
@jr.e_2
public final class DataSourceFactory implements jr.h_2<b_2> {
  private final mt.c_2<StreamLinkProvider> sourceFactoryProvider;

  private final mt.c_2<StreamLinkOptionsConverter> dataSourceProvider;

  public DataSourceFactory(mt.c_2<StreamLinkProvider> sourceFactoryProvider,
      mt.c_2<StreamLinkOptionsConverter> dataSourceProvider) {
    this.sourceFactoryProvider = sourceFactoryProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  /**
   * Both providers are resolved on each call, StreamLinkProvider first, since Java evaluates
   * arguments left to right.
   */
  @Override
  public b_2 get() {
    return provide(sourceFactoryProvider.get(), dataSourceProvider.get());
  }

  public static DataSourceFactory create(mt.c_2<StreamLinkProvider> sourceFactoryProvider,
      mt.c_2<StreamLinkOptionsConverter> dataSourceProvider) {
    return new DataSourceFactory(sourceFactoryProvider, dataSourceProvider);
  }

  public static b_2 provide(StreamLinkProvider sourceFactory,
      StreamLinkOptionsConverter dataSource) {
    return jr.p_2.f(StreamResolverModule.instance.provideStreamLinkDataSourceFactory(sourceFactory, dataSource));
  }
}
