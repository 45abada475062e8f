/*
 * Turns an AuthorizationSessionManager into an AuthorizationService through
 * ServiceModule.INSTANCE.provideAuthenticator. Each get() fetches the manager from
 * sessionManagerProvider again and reruns the module method, so this class caches nothing. Its
 * QualifierMetadata is empty, so neither the result nor the input is qualified.
 */
package app.api;

import sso.AuthorizationService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import app.session.AuthorizationSessionManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AuthorizationServiceFactory implements Factory<AuthorizationService> {
  private final Provider<AuthorizationSessionManager> sessionManagerProvider;

  public AuthorizationServiceFactory(Provider<AuthorizationSessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public AuthorizationService get() {
    return provideAuthorizationService(sessionManagerProvider.get());
  }

  public static AuthorizationServiceFactory create(
      Provider<AuthorizationSessionManager> sessionManagerProvider) {
    return new AuthorizationServiceFactory(sessionManagerProvider);
  }

  /**
   * A null AuthorizationService from provideAuthenticator ends in a NullPointerException here.
   */
  public static AuthorizationService provideAuthorizationService(
      AuthorizationSessionManager sessionManager) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideAuthenticator(sessionManager));
  }
}
