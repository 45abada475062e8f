/*
 * Supplies the application-name String from ConfigModule.getAppName(); get() and the static
 * provideAppName reach the same value, and nothing is stored between calls.
 */
package app.di3;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies ConfigModule.getAppName() through Preconditions.f. One shared, lazily created instance serves
 * every create() call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.app_common.di.qualifier.AppName")
@DaggerGenerated
public final class AppNameProvider implements Factory<String> {
  @Override
  public String get() {
    return provideAppName();
  }

  public static AppNameProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideAppName() {
    // A null name from ConfigModule raises a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(ConfigModule.INSTANCE.getAppName());
  }

  /**
   * Java class initialization builds INSTANCE exactly once.
   */
  private static final class InstanceHolder {
    private static final AppNameProvider INSTANCE = new AppNameProvider();
  }
}
