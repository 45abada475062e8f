/*
 * Builds the ResolvingDataSource.Resolver from a StreamLinkProvider and a
 * StreamLinkOptionsConverter by passing both to StreamResolverModule's
 * provideStreamLinkDataSourceFactory. Both inputs are resolved, in that order, on every get(); the
 * factory keeps no resolver between calls.
 */
package app.inject;

import app.streaming.StreamLinkOptionsConverter;
import app.streaming.StreamLinkProvider;
import com.google.android.exoplayer2.upstream.ResolvingDataSource.Resolver;

/**
 * Produces the resolver that CacheDataSourceFactory consumes as its source, so a change to this output
 * type reaches that factory too.
 */
@dagger.internal.ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class DataSourceFactory implements dagger.internal.Factory<Resolver> {
  /**
   * The StreamLinkProvider and the converter below are both required, and neither provider is
   * asked until get() runs.
   */
  private final javax.inject.Provider<StreamLinkProvider> sourceFactoryProvider;

  private final javax.inject.Provider<StreamLinkOptionsConverter> dataSourceProvider;

  public DataSourceFactory(javax.inject.Provider<StreamLinkProvider> sourceFactoryProvider,
      javax.inject.Provider<StreamLinkOptionsConverter> dataSourceProvider) {
    this.sourceFactoryProvider = sourceFactoryProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public Resolver get() {
    return provide(sourceFactoryProvider.get(), dataSourceProvider.get());
  }

  public static DataSourceFactory create(javax.inject.Provider<StreamLinkProvider> sourceFactoryProvider,
      javax.inject.Provider<StreamLinkOptionsConverter> dataSourceProvider) {
    return new DataSourceFactory(sourceFactoryProvider, dataSourceProvider);
  }

  /**
   * Static path taking both inputs directly; a null Resolver from the module throws
   * NullPointerException before it can reach CacheDataSourceFactory's provide.
   */
  public static Resolver provide(StreamLinkProvider sourceFactory,
      StreamLinkOptionsConverter dataSource) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(StreamResolverModule.INSTANCE.provideStreamLinkDataSourceFactory(sourceFactory, dataSource));
  }
}
