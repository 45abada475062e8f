/*
 * Wraps a ClientCredentialsManager in an OkHttp Authenticator through AuthNetworkModule, under the
 * AuthorizationInterceptorType qualifier. It parallels AuthServiceProvider, which builds an
 * AuthorizationInterceptor from the same manager type.
 */
package app.auth.di;

import auth.token.ClientCredentialsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Authenticator;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.oauth.di.qualifier.AuthorizationInterceptorType")
@DaggerGenerated
public final class RefreshInterceptorProvider implements Factory<Authenticator> {
  private final Provider<ClientCredentialsManager> storeProvider;

  public RefreshInterceptorProvider(Provider<ClientCredentialsManager> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public Authenticator get() {
    // Each call resolves the manager and builds a new Authenticator from it.
    return provideClientCredentialsInterceptor(storeProvider.get());
  }

  public static RefreshInterceptorProvider create(Provider<ClientCredentialsManager> storeProvider) {
    return new RefreshInterceptorProvider(storeProvider);
  }

  public static Authenticator provideClientCredentialsInterceptor(ClientCredentialsManager store) {
    // Rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AuthNetworkModule.INSTANCE.provideClientCredentialsInterceptor(store));
  }
}
