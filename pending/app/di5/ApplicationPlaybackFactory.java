/*
 * Builds the RetryStateManager by fetching player control, the cast controller, the concurrency
 * helper, the connectivity monitor and a coroutine scope from their providers and handing them to
 * PlaybackStateModule. The constructor and create only store the providers, so no dependency is
 * requested until get runs. get asks every provider again on each call and keeps no instance of
 * its own. The static provideRetryManager makes the module call and is the one place a null result
 * becomes an exception.
 */
package app.di5;

import app.cast.CastController;
import app.playback.core.PlayerControl;
import app.playback.media.PlaybackConcurrencyHelper;
import app.playback.state2.RetryStateManager;
import app.util.ConnectivityMonitor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlinx.coroutines.CoroutineScope;
import javax.inject.Provider;

/**
 * Supplies RetryStateManager from five providers. One of them is a CoroutineScope, which is passed straight
 * through to PlaybackStateModule.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.livephish.di.playback.ApplicationScope")
@DaggerGenerated
public final class ApplicationPlaybackFactory implements Factory<RetryStateManager> {
  private final Provider<PlayerControl> playbackManagerProvider;

  private final Provider<CastController> castSessionManagerProvider;

  private final Provider<PlaybackConcurrencyHelper> concurrencyHelperProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Stores the providers only; no dependency is created here, so building the factory does not
   * touch the playback, cast or network objects.
   */
  public ApplicationPlaybackFactory(Provider<PlayerControl> playbackManagerProvider,
      Provider<CastController> castSessionManagerProvider,
      Provider<PlaybackConcurrencyHelper> concurrencyHelperProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.playbackManagerProvider = playbackManagerProvider;
    this.castSessionManagerProvider = castSessionManagerProvider;
    this.concurrencyHelperProvider = concurrencyHelperProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public RetryStateManager get() {
    // Providers are resolved left to right on each call, so player control is requested first and
    // the CoroutineScope last. Reordering the arguments changes that order.
    return provideRetryManager(playbackManagerProvider.get(), castSessionManagerProvider.get(), concurrencyHelperProvider.get(), connectivityMonitorProvider.get(), coroutineScopeProvider.get());
  }

  /**
   * Does the same as the constructor and returns a fresh factory on each call, unlike the
   * parameterless factories in this package that share one instance.
   */
  public static ApplicationPlaybackFactory create(
      Provider<PlayerControl> playbackManagerProvider,
      Provider<CastController> castSessionManagerProvider,
      Provider<PlaybackConcurrencyHelper> concurrencyHelperProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new ApplicationPlaybackFactory(playbackManagerProvider, castSessionManagerProvider, concurrencyHelperProvider, connectivityMonitorProvider, coroutineScopeProvider);
  }

  /**
   * Callers that already hold the five objects can use this without providers.
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so a non-null
   * RetryStateManager is the only normal result.
   */
  public static RetryStateManager provideRetryManager(PlayerControl playbackManager,
      CastController castSessionManager, PlaybackConcurrencyHelper concurrencyHelper,
      ConnectivityMonitor connectivityMonitor, CoroutineScope coroutineScope) {
    return Preconditions.checkNotNullFromProvides(PlaybackStateModule.INSTANCE.provideRetryManager(playbackManager, castSessionManager, concurrencyHelper, connectivityMonitor, coroutineScope));
  }
}
