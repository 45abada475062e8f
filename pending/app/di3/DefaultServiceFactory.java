/*
 * Dagger factory for the PerformanceMonitor binding: get() and the static provideDefaultService()
 * both call the module method, and create() returns the holder instance, which is built on first
 * use.
 */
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
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DefaultServiceFactory implements Factory<PerformanceMonitor> {
  @Override
  public PerformanceMonitor get() {
    return provideDefaultService();
  }

  public static DefaultServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PerformanceMonitor provideDefaultService() {
    // checkNotNullFromProvides throws if the provides method returns null, so callers of get()
    // never receive null.
    return Preconditions.checkNotNullFromProvides(MiscModule.INSTANCE.provideMiscService());
  }

  private static final class InstanceHolder {
    private static final DefaultServiceFactory INSTANCE = new DefaultServiceFactory();
  }
}
