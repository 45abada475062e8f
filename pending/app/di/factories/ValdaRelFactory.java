/*
 * Supplies AccessibleContainersCache from four dependencies: the subscription provider,
 * VolleyUserTokenProvider, a Context and a ConnectivityMonitor. They are handed to
 * RepositoryModule.INSTANCE.provideSessionRepository, and a null result throws instead of entering
 * the graph. The factory stores only providers, so each get() calls the module again. Keeping one
 * instance is the job of the component that applies the singleton scope. The same type is the
 * first input of UserPermissionsFactory.
 */
package app.di.factories;

import android.content.Context;
import app.account.AccessibleContainersCache;
import app.util.ConnectivityMonitor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import net.bravatec.livephish.backend.VolleyUserTokenProvider;
import subscription.provider.SubscriptionProvider;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ValdaRelFactory implements Factory<AccessibleContainersCache> {
  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<VolleyUserTokenProvider> refreshTokenProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  /**
   * Construction stores the four providers without calling them, so building the factory creates
   * none of its dependencies.
   */
  public ValdaRelFactory(Provider<SubscriptionProvider> subscriptionProvider,
      Provider<VolleyUserTokenProvider> refreshTokenProvider, Provider<Context> contextProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    this.subscriptionProvider = subscriptionProvider;
    this.refreshTokenProvider = refreshTokenProvider;
    this.contextProvider = contextProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  @Override
  public AccessibleContainersCache get() {
    // All four providers are resolved on every call, in the order provideValdaRel
    // declares them. A failure in any of them fails this get().
    return provideValdaRel(subscriptionProvider.get(), refreshTokenProvider.get(), contextProvider.get(), connectivityMonitorProvider.get());
  }

  public static ValdaRelFactory create(
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<VolleyUserTokenProvider> refreshTokenProvider, Provider<Context> contextProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    return new ValdaRelFactory(subscriptionProvider, refreshTokenProvider, contextProvider, connectivityMonitorProvider);
  }

  /**
   * Static and stateless: passing already resolved instances skips the providers, and only the
   * null check is added on top of the module call.
   */
  public static AccessibleContainersCache provideValdaRel(
      SubscriptionProvider subscriptionProvider, VolleyUserTokenProvider refreshTokenProvider,
      Context context, ConnectivityMonitor connectivityMonitor) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSessionRepository(subscriptionProvider, refreshTokenProvider, context, connectivityMonitor));
  }
}
