package app.di3;

import android.content.Context;
import app.logging.CrashlyticsProdTree;
import app.playback.core.PlayerControl;
import app.playback.state2.RetryStateManager;
import app.preferences.UserPreferences;
import app.util.ConnectivityMonitor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.deferred.r0_2;
import javax.inject.Provider;
import subscription.provider.SubscriptionProvider;

/**
 * Builds CrashlyticsProdTree through ServicesModule.provideDownloadManager from seven inputs. The
 * r_2 annotation lists two strings: the ApplicationContext qualifier and an application scope one.
 */
@s_2("javax.inject.Singleton")
@r_2({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "net.bravatec.livephish.di.playback.ApplicationScope"
})
@e_2
public final class PlaybackControllerFactory implements h_2<CrashlyticsProdTree> {
  private final c_2<UserPreferences> userStorageProvider;

  private final c_2<SubscriptionProvider> subscriptionProvider;

  private final c_2<ConnectivityMonitor> connectivityMonitorProvider;

  private final c_2<Context> contextProvider;

  private final c_2<PlayerControl> playbackManagerProvider;

  private final c_2<RetryStateManager> retryStateManagerProvider;

  // Passed through unchanged as the last argument, externalScope.
  private final c_2<r0_2> externalScopeProvider;

  // Only providers are stored. None of the seven dependencies is built until get() runs, so
  // creating the factory constructs nothing else.
  public PlaybackControllerFactory(c_2<UserPreferences> userStorageProvider,
      c_2<SubscriptionProvider> subscriptionProvider,
      c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<Context> contextProvider, c_2<PlayerControl> playbackManagerProvider,
      c_2<RetryStateManager> retryStateManagerProvider,
      c_2<r0_2> externalScopeProvider) {
    this.userStorageProvider = userStorageProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.contextProvider = contextProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.retryStateManagerProvider = retryStateManagerProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public CrashlyticsProdTree get() {
    // Resolves all seven on every call, in this order: preferences, subscription, connectivity,
    // context, player control, retry state, scope. The module receives them in the same order.
    return providePlaybackController(userStorageProvider.get(), subscriptionProvider.get(), connectivityMonitorProvider.get(), contextProvider.get(), playbackManagerProvider.get(), retryStateManagerProvider.get(), externalScopeProvider.get());
  }

  public static PlaybackControllerFactory create(
      c_2<UserPreferences> userStorageProvider,
      c_2<SubscriptionProvider> subscriptionProvider,
      c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<Context> contextProvider, c_2<PlayerControl> playbackManagerProvider,
      c_2<RetryStateManager> retryStateManagerProvider,
      c_2<r0_2> externalScopeProvider) {
    return new PlaybackControllerFactory(userStorageProvider, subscriptionProvider, connectivityMonitorProvider, contextProvider, playbackManagerProvider, retryStateManagerProvider, externalScopeProvider);
  }

  public static CrashlyticsProdTree providePlaybackController(UserPreferences userStorage,
      SubscriptionProvider subscriptionProvider,
      ConnectivityMonitor connectivityMonitor, Context context,
      PlayerControl playbackManager, RetryStateManager retryStateManager,
      r0_2 externalScope) {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideDownloadManager(userStorage, subscriptionProvider, connectivityMonitor, context, playbackManager, retryStateManager, externalScope));
  }
}
