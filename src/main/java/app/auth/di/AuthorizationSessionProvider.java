/*
 * Builds the AuthenticatorService from the qualified Retrofit instance and client ID, the same two
 * inputs AuthStoreProvider takes. AuthenticatorService is in turn the first input of
 * IdentityProviderProvider, whose SessionRepository feeds the session manager built by
 * AuthSessionProvider.
 */
package app.auth.di;

import app.oauth.token.AuthenticatorService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "net.bravatec.oauth.di.qualifier.AuthorizationSession",
    "net.bravatec.oauth.di.qualifier.OAuthBackendClientId"
})
@DaggerGenerated
public final class AuthorizationSessionProvider implements Factory<AuthenticatorService> {
  private final Provider<Retrofit> clientProvider;

  private final Provider<String> clientIdProvider;

  public AuthorizationSessionProvider(Provider<Retrofit> clientProvider,
      Provider<String> clientIdProvider) {
    this.clientProvider = clientProvider;
    this.clientIdProvider = clientIdProvider;
  }

  @Override
  public AuthenticatorService get() {
    // Retrofit is resolved before the client ID, matching the parameter order of the module
    // method. Both are fetched anew on every call.
    return provideAuthenticatorService(clientProvider.get(), clientIdProvider.get());
  }

  public static AuthorizationSessionProvider create(Provider<Retrofit> clientProvider,
      Provider<String> clientIdProvider) {
    return new AuthorizationSessionProvider(clientProvider, clientIdProvider);
  }

  public static AuthenticatorService provideAuthenticatorService(Retrofit client, String clientId) {
    // Guards against a null service with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AuthNetworkModule.INSTANCE.provideAuthenticatorService(client, clientId));
  }
}
