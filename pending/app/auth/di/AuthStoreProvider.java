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
  private final Provider<t_2> clientProvider;

  private final Provider<String> clientIdProvider;

  public AuthStoreProvider(Provider<t_2> clientProvider, Provider<String> clientIdProvider) {
    this.clientProvider = clientProvider;
    this.clientIdProvider = clientIdProvider;
  }

  @Override
  public ClientCredentialsManager get() {
    return provideClientCredentialsManager(clientProvider.get(), clientIdProvider.get());
  }

  public static AuthStoreProvider create(Provider<t_2> clientProvider,
      Provider<String> clientIdProvider) {
    return new AuthStoreProvider(clientProvider, clientIdProvider);
  }

  public static ClientCredentialsManager provideClientCredentialsManager(t_2 client,
      String clientId) {
    return Preconditions.f(AuthNetworkModule.INSTANCE.provideClientCredentialsManager(client, clientId));
  }
}
