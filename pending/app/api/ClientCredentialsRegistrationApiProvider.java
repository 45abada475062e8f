package app.api;

import auth3.RegistrationApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import retrofit2.Retrofit;

@e_2
@r_2("net.bravatec.oauth.di.qualifier.ClientCredentialsSession")
@s_2("javax.inject.Singleton")
public final class ClientCredentialsRegistrationApiProvider implements h_2<RegistrationApi> {
  private final c_2<t_2> sessionProvider;

  public ClientCredentialsRegistrationApiProvider(c_2<t_2> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static ClientCredentialsRegistrationApiProvider create(c_2<t_2> sessionProvider) {
    return new ClientCredentialsRegistrationApiProvider(sessionProvider);
  }

  /**
   * Builds the RegistrationApi from the client-credentials session via
   * ServiceModule.provideUserApi; static, so it is usable without a provider instance.
   */
  public static RegistrationApi provide(t_2 session) {
    return p_2.f(ServiceModule.INSTANCE.provideUserApi(session));
  }

  @Override
  public RegistrationApi get() {
    // Nothing is cached here; every call reads the session provider again.
    return provide(sessionProvider.get());
  }
}
