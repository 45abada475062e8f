package app.inject;

import com.google.android.exoplayer2.upstream.n_2.a_2;

/**
 * Same input as DataSourceListenerFactory, but builds its xc.z_2 through
 * provideProgressiveMediaSourceFactory instead.
 */
@dagger.internal.ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class DataSourceEventFactory implements dagger.internal.Factory<xc.z_2> {
  private final javax.inject.Provider<a_2> dataSourceProvider;

  public DataSourceEventFactory(javax.inject.Provider<a_2> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  /**
   * The a_2 provider is asked again on every call.
   */
  @Override
  public xc.z_2 get() {
    return provide(dataSourceProvider.get());
  }

  public static DataSourceEventFactory create(javax.inject.Provider<a_2> dataSourceProvider) {
    return new DataSourceEventFactory(dataSourceProvider);
  }

  public static xc.z_2 provide(a_2 dataSource) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(MediaSourceModule.instance.provideProgressiveMediaSourceFactory(dataSource));
  }
}
