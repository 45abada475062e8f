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
 * with the result passed through p_2.f.
 */
@s_2("javax.inject.Singleton")
@r_2
@e_2
public final class LogoutCoordinatorFactory implements h_2<SessionExpiryHandler> {
  private final c_2<LogoutHandler> appLogoutHandlerProvider;

  public LogoutCoordinatorFactory(c_2<LogoutHandler> appLogoutHandlerProvider) {
    this.appLogoutHandlerProvider = appLogoutHandlerProvider;
  }

  @Override
  public SessionExpiryHandler get() {
    // The handler is resolved each time get() runs. Nothing is cached.
    return provideLogoutCoordinator(appLogoutHandlerProvider.get());
  }

  public static LogoutCoordinatorFactory create(
      c_2<LogoutHandler> appLogoutHandlerProvider) {
    return new LogoutCoordinatorFactory(appLogoutHandlerProvider);
  }

  public static SessionExpiryHandler provideLogoutCoordinator(LogoutHandler appLogoutHandler) {
    return Preconditions.checkNotNullFromProvides(LogoutModule.INSTANCE.provideLogoutHandler(appLogoutHandler));
  }
}
