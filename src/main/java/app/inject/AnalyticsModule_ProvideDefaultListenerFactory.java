/*
 * Builds the AnalyticsListener binding from the MappingTrackSelector that its provider supplies,
 * delegating the work to AnalyticsModule.provideDefaultListener.
 */
package app.inject;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsModule_ProvideDefaultListenerFactory implements Factory<AnalyticsListener> {
  private final Provider<MappingTrackSelector> listenerSourceProvider;

  public AnalyticsModule_ProvideDefaultListenerFactory(Provider<MappingTrackSelector> listenerSourceProvider) {
    this.listenerSourceProvider = listenerSourceProvider;
  }

  @Override
  public AnalyticsListener get() {
    // Resolves a selector from the provider on each get() and keeps nothing between calls.
    return newInstance(listenerSourceProvider.get());
  }

  public static AnalyticsModule_ProvideDefaultListenerFactory create(Provider<MappingTrackSelector> listenerSourceProvider) {
    return new AnalyticsModule_ProvideDefaultListenerFactory(listenerSourceProvider);
  }

  public static AnalyticsListener newInstance(MappingTrackSelector listenerSource) {
    // A null result from the module method fails here, before it reaches any code that injects the
    // listener.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideDefaultListener(listenerSource));
  }
}
