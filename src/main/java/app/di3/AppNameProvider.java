package app.di3;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies ConfigModule.getAppName() through p_2.f. One shared, lazily created instance serves
 * every create() call.
 */
@s_2("javax.inject.Singleton")
@r_2("net.bravatec.app_common.di.qualifier.AppName")
@e_2
public final class AppNameProvider implements h_2<String> {
  @Override
  public String get() {
    return provideAppName();
  }

  public static AppNameProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideAppName() {
    return Preconditions.checkNotNullFromProvides(ConfigModule.INSTANCE.getAppName());
  }

  private static final class InstanceHolder {
    private static final AppNameProvider INSTANCE = new AppNameProvider();
  }
}
