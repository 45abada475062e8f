package app.api;

import auth3.RegistrationApi;
import jr.e_2;
import jr.h_2;
import jr.p_2;
import jr.r_2;
import jr.s_2;
import mt.c_2;
import wd0.t_2;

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
