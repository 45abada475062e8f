/*
 * Supplies the AnalyticsCollector binding. It takes a DefaultPlayerAnalyticsCollector from its
 * provider and passes it to AnalyticsModule.bindAnalyticsCollector. The scope metadata records the
 * Hilt service scope, but the factory itself keeps no instance.
 */
package app.inject;

import analytics2.DefaultPlayerAnalyticsCollector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsModule_BindAnalyticsCollectorFactory implements Factory<AnalyticsCollector> {
  private final Provider<DefaultPlayerAnalyticsCollector> defaultPlayerAnalyticsCollectorProvider;

  public AnalyticsModule_BindAnalyticsCollectorFactory(
      Provider<DefaultPlayerAnalyticsCollector> defaultPlayerAnalyticsCollectorProvider) {
    this.defaultPlayerAnalyticsCollectorProvider = defaultPlayerAnalyticsCollectorProvider;
  }

  @Override
  public AnalyticsCollector get() {
    // Asks the provider for a collector on every call and hands it straight to newInstance, so
    // nothing is cached between calls.
    return newInstance(defaultPlayerAnalyticsCollectorProvider.get());
  }

  public static AnalyticsModule_BindAnalyticsCollectorFactory create(
      Provider<DefaultPlayerAnalyticsCollector> defaultPlayerAnalyticsCollectorProvider) {
    return new AnalyticsModule_BindAnalyticsCollectorFactory(defaultPlayerAnalyticsCollectorProvider);
  }

  public static AnalyticsCollector newInstance(DefaultPlayerAnalyticsCollector analyticsCollector) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null collector from here.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.bindAnalyticsCollector(analyticsCollector));
  }
}
