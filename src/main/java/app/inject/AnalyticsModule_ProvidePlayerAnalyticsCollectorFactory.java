/*
 * Produces the DefaultPlayerAnalyticsCollector binding. The whole set of AnalyticsListener
 * bindings is passed in one piece to AnalyticsModule.providePlayerAnalyticsCollector.
 */
package app.inject;

import java.util.Set;

import analytics2.DefaultPlayerAnalyticsCollector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsModule_ProvidePlayerAnalyticsCollectorFactory implements Factory<DefaultPlayerAnalyticsCollector> {
  /**
   * Whatever its name says, this provider yields a Set of AnalyticsListener, and that set is the
   * only input to the collector.
   */
  private final Provider<Set<AnalyticsListener>> audioRenderersProvider;

  public AnalyticsModule_ProvidePlayerAnalyticsCollectorFactory(Provider<Set<AnalyticsListener>> audioRenderersProvider) {
    this.audioRenderersProvider = audioRenderersProvider;
  }

  @Override
  public DefaultPlayerAnalyticsCollector get() {
    // The set is fetched on each call and passed on unchanged, so an empty set still reaches the
    // module method.
    return newInstance(audioRenderersProvider.get());
  }

  public static AnalyticsModule_ProvidePlayerAnalyticsCollectorFactory create(Provider<Set<AnalyticsListener>> audioRenderersProvider) {
    return new AnalyticsModule_ProvidePlayerAnalyticsCollectorFactory(audioRenderersProvider);
  }

  public static DefaultPlayerAnalyticsCollector newInstance(Set<AnalyticsListener> audioRenderers) {
    // Throws instead of returning null if the module method yields no collector.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.providePlayerAnalyticsCollector(audioRenderers));
  }
}
