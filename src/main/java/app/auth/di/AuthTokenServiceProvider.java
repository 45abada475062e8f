/*
 * Supplies an AuthorizationInterceptor built from an AuthorizationSessionManager, under the
 * AuthorizationInterceptorType qualifier. It mirrors AuthInterceptorProvider, which turns the same
 * session manager type into an OkHttp Authenticator instead.
 */
package app.auth.di;

import app.session.AuthorizationSessionManager;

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
public final class AuthTokenServiceProvider implements Factory<AuthorizationInterceptor> {
  private final Provider<AuthorizationSessionManager> sessionProvider;

  public AuthTokenServiceProvider(Provider<AuthorizationSessionManager> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public AuthorizationInterceptor get() {
    // Resolves the session manager on each call and builds a fresh interceptor from it.
    return provideAuthorizationInterceptor(sessionProvider.get());
  }

  public static AuthTokenServiceProvider create(
      Provider<AuthorizationSessionManager> sessionProvider) {
    return new AuthTokenServiceProvider(sessionProvider);
  }

  public static AuthorizationInterceptor provideAuthorizationInterceptor(
      AuthorizationSessionManager session) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AuthNetworkModule.INSTANCE.provideAuthorizationInterceptor(session));
  }
}
