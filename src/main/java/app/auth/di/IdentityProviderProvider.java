/*
 * Produces a SessionRepository from an AuthenticatorService and a SessionExpiryHandler by
 * delegating to AuthNetworkModule. AuthorizationSessionProvider builds the service type, and the
 * repository is the second argument of AuthSessionProvider. That makes this factory the middle
 * link between the Retrofit-based service and the session manager.
 */
package app.auth.di;

import app.oauth.token.AuthenticatorService;
import app.session.SessionExpiryHandler;
import app.session.SessionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class IdentityProviderProvider implements Factory<SessionRepository> {
  private final Provider<AuthenticatorService> authSessionProvider;

  private final Provider<SessionExpiryHandler> sessionStoreProvider;

  public IdentityProviderProvider(Provider<AuthenticatorService> authSessionProvider,
      Provider<SessionExpiryHandler> sessionStoreProvider) {
    this.authSessionProvider = authSessionProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public SessionRepository get() {
    // Service first, expiry handler second, matching the module method. Both are resolved on every
    // call, and a new repository is requested each time.
    return provideSessionRepository(authSessionProvider.get(), sessionStoreProvider.get());
  }

  public static IdentityProviderProvider create(Provider<AuthenticatorService> authSessionProvider,
      Provider<SessionExpiryHandler> sessionStoreProvider) {
    return new IdentityProviderProvider(authSessionProvider, sessionStoreProvider);
  }

  public static SessionRepository provideSessionRepository(AuthenticatorService authSession,
      SessionExpiryHandler sessionStore) {
    // Throws a NullPointerException instead of returning a null repository.
    return Preconditions.checkNotNullFromProvides(AuthNetworkModule.INSTANCE.provideSessionRepository(authSession, sessionStore));
  }
}
