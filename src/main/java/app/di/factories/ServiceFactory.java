/*
 * Supplies LogoutHandler from ServicesModule.provideAppLogoutHandler, which takes no inputs. The
 * factory has no state, and create() returns one shared instance.
 */
package app.di.factories;

import app.common.LogoutHandler;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServiceFactory implements Factory<LogoutHandler> {
  @Override
  public LogoutHandler get() {
    return provideDefault();
  }

  public static ServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LogoutHandler provideDefault() {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideAppLogoutHandler());
  }

  /**
   * Loaded on the first create() call; class initialization runs once, so the instance is built
   * exactly once.
   */
  private static final class InstanceHolder {
    private static final ServiceFactory INSTANCE = new ServiceFactory();
  }
}
