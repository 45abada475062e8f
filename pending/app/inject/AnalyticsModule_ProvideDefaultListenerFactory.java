package app.inject;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import nb.o1_2;
import rd.k_2;

/**
 * Scoped to the service component. This class keeps no instance of its own.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsModule_ProvideDefaultListenerFactory implements Factory<o1_2> {
  private final Provider<k_2> listenerSourceProvider;

  public AnalyticsModule_ProvideDefaultListenerFactory(Provider<k_2> listenerSourceProvider) {
    this.listenerSourceProvider = listenerSourceProvider;
  }

  @Override
  public o1_2 get() {
    // The listener source is resolved on each call.
    return newInstance(listenerSourceProvider.get());
  }

  public static AnalyticsModule_ProvideDefaultListenerFactory create(Provider<k_2> listenerSourceProvider) {
    return new AnalyticsModule_ProvideDefaultListenerFactory(listenerSourceProvider);
  }

  public static o1_2 newInstance(k_2 listenerSource) {
    // Throws NullPointerException if provideDefaultListener returns null.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideDefaultListener(listenerSource));
  }
}
