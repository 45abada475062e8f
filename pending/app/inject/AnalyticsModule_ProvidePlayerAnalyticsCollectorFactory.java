package app.inject;

import java.util.Set;

import analytics2.DefaultPlayerAnalyticsCollector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import nb.o1_2;

/**
 * Scoped to the service component. The set provider is asked again on every get().
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsModule_ProvidePlayerAnalyticsCollectorFactory implements Factory<DefaultPlayerAnalyticsCollector> {
  private final Provider<Set<o1_2>> audioRenderersProvider;

  public AnalyticsModule_ProvidePlayerAnalyticsCollectorFactory(Provider<Set<o1_2>> audioRenderersProvider) {
    this.audioRenderersProvider = audioRenderersProvider;
  }

  @Override
  public DefaultPlayerAnalyticsCollector get() {
    // The set comes from its provider whole, and may be empty if nothing contributes to it.
    return newInstance(audioRenderersProvider.get());
  }

  public static AnalyticsModule_ProvidePlayerAnalyticsCollectorFactory create(Provider<Set<o1_2>> audioRenderersProvider) {
    return new AnalyticsModule_ProvidePlayerAnalyticsCollectorFactory(audioRenderersProvider);
  }

  public static DefaultPlayerAnalyticsCollector newInstance(Set<o1_2> audioRenderers) {
    // Throws NullPointerException when providePlayerAnalyticsCollector returns null.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.providePlayerAnalyticsCollector(audioRenderers));
  }
}
