package app.di5;

import app.playback6.DelegateProviderWrapper.DelegateProvider;
import com.google.android.exoplayer2.upstream.a_2;
import jr.e_2;
import jr.h_2;
import jr.p_2;
import jr.r_2;
import jr.s_2;
import mt.c_2;

/**
 * Supplies a_2.a_3 built by DataSourceModule from a DelegateProvider, the same type
 * UserAgentDataSourceFactory supplies. Carries the ServiceScoped name.
 */
@s_2("dagger.hilt.android.scopes.ServiceScoped")
@r_2
@e_2
public final class DataSourceFactoryProvider implements h_2<a_2.a_3> {
  private final c_2<DelegateProvider> delegateProvider;

  public DataSourceFactoryProvider(c_2<DelegateProvider> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override
  public a_2.a_3 get() {
    return provideDataSourceFactory(delegateProvider.get());
  }

  public static DataSourceFactoryProvider create(c_2<DelegateProvider> delegateProvider) {
    return new DataSourceFactoryProvider(delegateProvider);
  }

  public static a_2.a_3 provideDataSourceFactory(DelegateProvider delegateProvider) {
    return p_2.f(DataSourceModule.INSTANCE.provideDataSourceFactory(delegateProvider));
  }
}
