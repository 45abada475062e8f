/*
 * Supplies an OkHttp Authenticator that AuthNetworkModule.provideSessionInterceptor builds from an
 * AuthorizationSessionManager, recorded under the AuthorizationInterceptorType qualifier.
 * AuthSessionProvider is the factory in this package that builds that session manager type.
 */
package app.auth.di;

import app.session.AuthorizationSessionManager;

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
public final class AuthInterceptorProvider implements Factory<Authenticator> {
  private final Provider<AuthorizationSessionManager> sessionProvider;

  public AuthInterceptorProvider(Provider<AuthorizationSessionManager> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public Authenticator get() {
    // The session manager is fetched from its provider on each call, and a new module call
    // follows. No result is cached here.
    return provideSessionInterceptor(sessionProvider.get());
  }

  public static AuthInterceptorProvider create(
      Provider<AuthorizationSessionManager> sessionProvider) {
    return new AuthInterceptorProvider(sessionProvider);
  }

  public static Authenticator provideSessionInterceptor(AuthorizationSessionManager session) {
    // A null from the module fails fast with a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(AuthNetworkModule.INSTANCE.provideSessionInterceptor(session));
  }
}
