package app.di5;

import app.playback6.DelegateProviderWrapper.DelegateProvider;
import com.google.android.exoplayer2.upstream.a_2;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Supplies a_2.a_3 built by DataSourceModule from a DelegateProvider, the same type
 * UserAgentDataSourceFactory supplies. Carries the ServiceScoped name.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class DataSourceFactoryProvider implements Factory<a_2.a_3> {
  private final Provider<DelegateProvider> delegateProvider;

  public DataSourceFactoryProvider(Provider<DelegateProvider> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override
  public a_2.a_3 get() {
    return provideDataSourceFactory(delegateProvider.get());
  }

  public static DataSourceFactoryProvider create(Provider<DelegateProvider> delegateProvider) {
    return new DataSourceFactoryProvider(delegateProvider);
  }

  public static a_2.a_3 provideDataSourceFactory(DelegateProvider delegateProvider) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideDataSourceFactory(delegateProvider));
  }
}
