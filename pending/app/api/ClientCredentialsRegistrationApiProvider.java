/*
 * Supplies a RegistrationApi by pulling a Retrofit from the injected provider and passing it to
 * ServiceModule.INSTANCE.provideUserApi. The static provide method does the construction, so a
 * caller that already holds a Retrofit can skip the provider.
 */
package app.api;

import auth3.RegistrationApi;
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
public final class ClientCredentialsRegistrationApiProvider implements Factory<RegistrationApi> {
  private final Provider<Retrofit> sessionProvider;

  public ClientCredentialsRegistrationApiProvider(Provider<Retrofit> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static ClientCredentialsRegistrationApiProvider create(Provider<Retrofit> sessionProvider) {
    return new ClientCredentialsRegistrationApiProvider(sessionProvider);
  }

  public static RegistrationApi provide(Retrofit session) {
    // Throws NullPointerException if provideUserApi returns null, so no null RegistrationApi
    // leaves this method.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideUserApi(session));
  }

  @Override
  public RegistrationApi get() {
    // Nothing is cached: each call fetches the Retrofit again and calls the module method again.
    return provide(sessionProvider.get());
  }
}
