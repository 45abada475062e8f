package app.api;

import mostpopular.api.MostPopularApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import retrofit2.Retrofit;

@e_2
@r_2("net.bravatec.api.di.qualifier.SessionApi")
@s_2("javax.inject.Singleton")
public final class SessionMostPopularApiProvider implements h_2<MostPopularApi> {
  private final c_2<t_2> sessionProvider;

  public SessionMostPopularApiProvider(c_2<t_2> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static SessionMostPopularApiProvider create(c_2<t_2> sessionProvider) {
    return new SessionMostPopularApiProvider(sessionProvider);
  }

  /**
   * Builds the MostPopularApi from the session via ServiceModule.provideRadioApi; static, so it is
   * usable without a provider instance.
   */
  public static MostPopularApi provide(t_2 session) {
    return p_2.f(ServiceModule.INSTANCE.provideRadioApi(session));
  }

  @Override
  public MostPopularApi get() {
    // Nothing is cached here; every call reads the session provider again.
    return provide(sessionProvider.get());
  }
}
