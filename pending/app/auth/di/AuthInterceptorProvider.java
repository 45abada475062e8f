package app.auth.di;

import app.session.AuthorizationSessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mb0.b_2;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.oauth.di.qualifier.AuthorizationInterceptorType")
@DaggerGenerated
public final class AuthInterceptorProvider implements Factory<b_2> {
  private final Provider<AuthorizationSessionManager> sessionProvider;

  public AuthInterceptorProvider(Provider<AuthorizationSessionManager> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public b_2 get() {
    return provideSessionInterceptor(sessionProvider.get());
  }

  public static AuthInterceptorProvider create(
      Provider<AuthorizationSessionManager> sessionProvider) {
    return new AuthInterceptorProvider(sessionProvider);
  }

  public static b_2 provideSessionInterceptor(AuthorizationSessionManager session) {
    return Preconditions.f(AuthNetworkModule.INSTANCE.provideSessionInterceptor(session));
  }
}
