/*
 * Supplies the SolbeLixConfigs object from ConfigModule.getSolbeLixConfig with no inputs, so get()
 * and the static provideAnalyticsService make the same module call.
 */
package app.di3;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import solbelix.SolbeLixConfigs;

/**
 * Singleton-scoped factory for SolbeLixConfigs with no qualifier; InstanceHolder creates the
 * single factory instance lazily on first create().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AnalyticsServiceProvider implements Factory<SolbeLixConfigs> {
  @Override
  public SolbeLixConfigs get() {
    return provideAnalyticsService();
  }

  public static AnalyticsServiceProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static SolbeLixConfigs provideAnalyticsService() {
    // A null config from the module raises NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(ConfigModule.INSTANCE.getSolbeLixConfig());
  }

  // JVM class initialization runs this holder exactly once, so every create() hands back the same
  // object.
  private static final class InstanceHolder {
    private static final AnalyticsServiceProvider INSTANCE = new AnalyticsServiceProvider();
  }
}
