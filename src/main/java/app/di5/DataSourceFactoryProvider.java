/*
 * Resolves a DelegateProvider and turns it into an ExoPlayer DataSource.Factory through
 * DataSourceModule. The DelegateProvider is fetched on each get, before the module is called, and
 * nothing is cached here.
 */
package app.di5;

import app.playback6.DelegateProviderWrapper.DelegateProvider;
import com.google.android.exoplayer2.upstream.DataSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Supplies DataSource.Factory built by DataSourceModule from a DelegateProvider, the same type
 * UserAgentDataSourceFactory supplies. Carries the ServiceScoped name.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class DataSourceFactoryProvider implements Factory<DataSource.Factory> {
  private final Provider<DelegateProvider> delegateProvider;

  public DataSourceFactoryProvider(Provider<DelegateProvider> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override
  public DataSource.Factory get() {
    return provideDataSourceFactory(delegateProvider.get());
  }

  public static DataSourceFactoryProvider create(Provider<DelegateProvider> delegateProvider) {
    return new DataSourceFactoryProvider(delegateProvider);
  }

  /**
   * A null DataSource.Factory from the module becomes a NullPointerException here, so code
   * consuming this binding never sees null from this path.
   */
  public static DataSource.Factory provideDataSourceFactory(DelegateProvider delegateProvider) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideDataSourceFactory(delegateProvider));
  }
}
