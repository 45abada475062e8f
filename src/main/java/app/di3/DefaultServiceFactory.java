package app.di3;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.monitoring.PerformanceMonitor;

/**
 * Supplies PerformanceMonitor from MiscModule.provideMiscService(). It takes no inputs, so one
 * shared factory instance is enough.
 */
@s_2("javax.inject.Singleton")
@r_2
@e_2
public final class DefaultServiceFactory implements h_2<PerformanceMonitor> {
  @Override
  public PerformanceMonitor get() {
    return provideDefaultService();
  }

  public static DefaultServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PerformanceMonitor provideDefaultService() {
    return Preconditions.checkNotNullFromProvides(MiscModule.INSTANCE.provideMiscService());
  }

  private static final class InstanceHolder {
    private static final DefaultServiceFactory INSTANCE = new DefaultServiceFactory();
  }
}
