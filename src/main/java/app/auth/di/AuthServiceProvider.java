/*
 * Supplies an AuthorizationInterceptor built from a ClientCredentialsManager.
 * AuthTokenServiceProvider builds the same type from a session manager instead, and both record
 * the AuthorizationInterceptorType qualifier.
 */
package app.auth.di;

import auth.token.ClientCredentialsManager;

import auth2.AuthorizationInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.oauth.di.qualifier.AuthorizationInterceptorType")
@DaggerGenerated
public final class AuthServiceProvider implements Factory<AuthorizationInterceptor> {
  private final Provider<ClientCredentialsManager> storeProvider;

  public AuthServiceProvider(Provider<ClientCredentialsManager> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public AuthorizationInterceptor get() {
    // Each call resolves the credentials manager anew and asks the module for a new interceptor.
    // The manager type is the one AuthStoreProvider builds.
    return provideClientCredentialsAuthorizationInterceptor(storeProvider.get());
  }

  public static AuthServiceProvider create(Provider<ClientCredentialsManager> storeProvider) {
    return new AuthServiceProvider(storeProvider);
  }

  public static AuthorizationInterceptor provideClientCredentialsAuthorizationInterceptor(
      ClientCredentialsManager store) {
    // Rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AuthNetworkModule.INSTANCE.provideClientCredentialsAuthorizationInterceptor(store));
  }
}
