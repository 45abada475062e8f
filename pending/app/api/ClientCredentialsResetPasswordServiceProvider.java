package app.api;

import app.password.ResetPasswordService;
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
public final class ClientCredentialsResetPasswordServiceProvider implements h_2<ResetPasswordService> {
  private final c_2<t_2> sessionProvider;

  public ClientCredentialsResetPasswordServiceProvider(c_2<t_2> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static ClientCredentialsResetPasswordServiceProvider create(c_2<t_2> sessionProvider) {
    return new ClientCredentialsResetPasswordServiceProvider(sessionProvider);
  }

  /**
   * Builds the ResetPasswordService from the client-credentials session via
   * ServiceModule.provideProfileApi; static, so it is usable without a provider instance.
   */
  public static ResetPasswordService provide(t_2 session) {
    return p_2.f(ServiceModule.INSTANCE.provideProfileApi(session));
  }

  @Override
  public ResetPasswordService get() {
    // Nothing is cached here; every call reads the session provider again.
    return provide(sessionProvider.get());
  }
}
