/*
 * Supplies a ResetPasswordService built by ServiceModule.INSTANCE.provideProfileApi from a
 * Retrofit that the injected provider yields on each get() call. Construction lives in the static
 * provide method, which get() delegates to after it resolves the Retrofit.
 */
package app.api;

import app.password.ResetPasswordService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata("net.bravatec.oauth.di.qualifier.ClientCredentialsSession")
@ScopeMetadata("javax.inject.Singleton")
public final class ClientCredentialsResetPasswordServiceProvider implements Factory<ResetPasswordService> {
  /**
   * Resolved only inside get(), so no Retrofit is requested when this factory is constructed.
   */
  private final Provider<Retrofit> sessionProvider;

  public ClientCredentialsResetPasswordServiceProvider(Provider<Retrofit> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static ClientCredentialsResetPasswordServiceProvider create(Provider<Retrofit> sessionProvider) {
    return new ClientCredentialsResetPasswordServiceProvider(sessionProvider);
  }

  public static ResetPasswordService provide(Retrofit session) {
    // A null from provideProfileApi becomes a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideProfileApi(session));
  }

  @Override
  public ResetPasswordService get() {
    return provide(sessionProvider.get());
  }
}
