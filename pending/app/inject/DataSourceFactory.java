package app.inject;

import app.streaming.StreamLinkOptionsConverter;
import app.streaming.StreamLinkProvider;
import com.google.android.exoplayer2.upstream.n_2.b_2;

/**
 * Produces the b_2 that CacheDataSourceFactory consumes as its source, so a change to this output
 * type reaches that factory too.
 */
@dagger.internal.ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class DataSourceFactory implements dagger.internal.Factory<b_2> {
  private final javax.inject.Provider<StreamLinkProvider> sourceFactoryProvider;

  private final javax.inject.Provider<StreamLinkOptionsConverter> dataSourceProvider;

  public DataSourceFactory(javax.inject.Provider<StreamLinkProvider> sourceFactoryProvider,
      javax.inject.Provider<StreamLinkOptionsConverter> dataSourceProvider) {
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

  public static DataSourceFactory create(javax.inject.Provider<StreamLinkProvider> sourceFactoryProvider,
      javax.inject.Provider<StreamLinkOptionsConverter> dataSourceProvider) {
    return new DataSourceFactory(sourceFactoryProvider, dataSourceProvider);
  }

  public static b_2 provide(StreamLinkProvider sourceFactory,
      StreamLinkOptionsConverter dataSource) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(StreamResolverModule.instance.provideStreamLinkDataSourceFactory(sourceFactory, dataSource));
  }
}
