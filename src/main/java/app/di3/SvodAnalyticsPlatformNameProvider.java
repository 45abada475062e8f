/*
 * Supplies the platform name String used for SVOD analytics, bound under its own qualifier. get()
 * delegates to the static provideSvodAnalyticsPlatformName, and create() returns one shared
 * instance from the nested holder, created lazily on first use since the class holds no state.
 */
package app.di3;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The platform name is ConfigModule.getAppIdentifier(), not a fixed string. It goes through Preconditions.checkNotNullFromProvides
 * each time get() runs.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.analytics.di.qualifier.SvodAnalyticsPlatformName")
@DaggerGenerated
public final class SvodAnalyticsPlatformNameProvider implements Factory<String> {
  @Override
  public String get() {
    return provideSvodAnalyticsPlatformName();
  }

  public static SvodAnalyticsPlatformNameProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideSvodAnalyticsPlatformName() {
    // A null identifier fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ConfigModule.INSTANCE.getAppIdentifier());
  }

  private static final class InstanceHolder {
    private static final SvodAnalyticsPlatformNameProvider INSTANCE = new SvodAnalyticsPlatformNameProvider();
  }
}
