/*
 * Obtains a SessionExpiryHandler by giving a LogoutHandler to LogoutModule.provideLogoutHandler.
 * get() resolves the LogoutHandler through its provider each time and delegates to the static
 * provideLogoutCoordinator, which other code can call with a ready handler; this class stores
 * nothing but the provider.
 */
package app.di3;

import app.common.LogoutHandler;
import app.session.SessionExpiryHandler;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Adapts a LogoutHandler into a SessionExpiryHandler through LogoutModule.provideLogoutHandler,
 * with the result passed through Preconditions.f.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LogoutCoordinatorFactory implements Factory<SessionExpiryHandler> {
  private final Provider<LogoutHandler> appLogoutHandlerProvider;

  public LogoutCoordinatorFactory(Provider<LogoutHandler> appLogoutHandlerProvider) {
    this.appLogoutHandlerProvider = appLogoutHandlerProvider;
  }

  @Override
  public SessionExpiryHandler get() {
    // Each call reruns the module method with a freshly resolved handler.
    return provideLogoutCoordinator(appLogoutHandlerProvider.get());
  }

  public static LogoutCoordinatorFactory create(
      Provider<LogoutHandler> appLogoutHandlerProvider) {
    return new LogoutCoordinatorFactory(appLogoutHandlerProvider);
  }

  public static SessionExpiryHandler provideLogoutCoordinator(LogoutHandler appLogoutHandler) {
    // checkNotNullFromProvides throws a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(LogoutModule.INSTANCE.provideLogoutHandler(appLogoutHandler));
  }
}
