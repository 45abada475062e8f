/*
 * Produces a UserController from an AuthorizationService via
 * ServiceModule.INSTANCE.provideTokenProvider. The AuthorizationService it consumes is the type
 * that AuthorizationServiceFactory builds from an AuthorizationSessionManager, so the manager
 * leads to the service, which leads to the controller. Its QualifierMetadata is empty, so nothing
 * here is qualified.
 */
package app.api;

import sso.AuthorizationService;
import sso.UserController;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserControllerFactory implements Factory<UserController> {
  private final Provider<AuthorizationService> authorizationServiceProvider;

  public UserControllerFactory(Provider<AuthorizationService> authorizationServiceProvider) {
    this.authorizationServiceProvider = authorizationServiceProvider;
  }

  @Override
  public UserController get() {
    return provideUserController(authorizationServiceProvider.get());
  }

  public static UserControllerFactory create(
      Provider<AuthorizationService> authorizationServiceProvider) {
    return new UserControllerFactory(authorizationServiceProvider);
  }

  /**
   * A null UserController from provideTokenProvider is turned into a NullPointerException.
   */
  public static UserController provideUserController(AuthorizationService authorizationService) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideTokenProvider(authorizationService));
  }
}
