/*
 * Lets the graph obtain a CrashlyticsProdTree built from seven dependencies. The constructor or
 * create() stores one provider per dependency. get() resolves them and hands them to the static
 * provide method, which passes them unchanged to the module and rejects a null result. No built
 * value or resolved dependency is kept between calls, so any reuse depends on the providers passed
 * in.
 */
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
import kotlinx.coroutines.CoroutineScope;
import javax.inject.Provider;
import subscription.provider.SubscriptionProvider;

/**
 * Builds CrashlyticsProdTree through ServicesModule.provideDownloadManager from seven inputs. The
 * QualifierMetadata annotation lists two strings: the ApplicationContext qualifier and an application scope one.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "net.bravatec.livephish.di.playback.ApplicationScope"
})
@DaggerGenerated
public final class PlaybackControllerFactory implements Factory<CrashlyticsProdTree> {
  // Supplies the UserPreferences passed as the module's first argument, the same type that
  // UserStorageFactory in this package builds.
  private final Provider<UserPreferences> userStorageProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PlayerControl> playbackManagerProvider;

  private final Provider<RetryStateManager> retryStateManagerProvider;

  // Passed through unchanged as the last argument, externalScope.
  private final Provider<CoroutineScope> externalScopeProvider;

  // Only providers are stored. None of the seven dependencies is built until get() runs, so
  // creating the factory constructs nothing else.
  public PlaybackControllerFactory(Provider<UserPreferences> userStorageProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Context> contextProvider, Provider<PlayerControl> playbackManagerProvider,
      Provider<RetryStateManager> retryStateManagerProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    // These are plain stores with no null check, so a null provider fails only later, when get()
    // calls it.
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

  // Takes the providers in the constructor's order. All seven types differ, so passing two of them
  // in the wrong order fails to compile instead of silently swapping values.
  public static PlaybackControllerFactory create(
      Provider<UserPreferences> userStorageProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Context> contextProvider, Provider<PlayerControl> playbackManagerProvider,
      Provider<RetryStateManager> retryStateManagerProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    return new PlaybackControllerFactory(userStorageProvider, subscriptionProvider, connectivityMonitorProvider, contextProvider, playbackManagerProvider, retryStateManagerProvider, externalScopeProvider);
  }

  // Static, so a caller holding all seven values can build the result without providers. Each
  // argument goes to the module in the same position, and a null from the module throws
  // NullPointerException.
  public static CrashlyticsProdTree providePlaybackController(UserPreferences userStorage,
      SubscriptionProvider subscriptionProvider,
      ConnectivityMonitor connectivityMonitor, Context context,
      PlayerControl playbackManager, RetryStateManager retryStateManager,
      CoroutineScope externalScope) {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideDownloadManager(userStorage, subscriptionProvider, connectivityMonitor, context, playbackManager, retryStateManager, externalScope));
  }
}
