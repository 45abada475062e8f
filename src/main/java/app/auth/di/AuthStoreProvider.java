/*
 * Builds a ClientCredentialsManager from a Retrofit instance and a client-ID string, picked by the
 * AuthorizationSession and OAuthBackendClientId qualifiers recorded above. The resulting type is
 * the input of both AuthServiceProvider and RefreshInterceptorProvider, which wrap it as an
 * interceptor and as an Authenticator.
 */
package app.auth.di;

import auth.token.ClientCredentialsManager;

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
public final class AuthStoreProvider implements Factory<ClientCredentialsManager> {
  private final Provider<Retrofit> clientProvider;

  // A plain String provider. Only its qualifier separates it from the other String values in this
  // package, such as the redirect and service URLs.
  private final Provider<String> clientIdProvider;

  public AuthStoreProvider(Provider<Retrofit> clientProvider, Provider<String> clientIdProvider) {
    this.clientProvider = clientProvider;
    this.clientIdProvider = clientIdProvider;
  }

  @Override
  public ClientCredentialsManager get() {
    return provideClientCredentialsManager(clientProvider.get(), clientIdProvider.get());
  }

  public static AuthStoreProvider create(Provider<Retrofit> clientProvider,
      Provider<String> clientIdProvider) {
    return new AuthStoreProvider(clientProvider, clientIdProvider);
  }

  public static ClientCredentialsManager provideClientCredentialsManager(Retrofit client,
      String clientId) {
    // Throws a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(AuthNetworkModule.INSTANCE.provideClientCredentialsManager(client, clientId));
  }
}
