/*
 * Builds the singleton LifecycleManager through PlayerModule3.providePlayerController from a
 * PlaybackServiceConnector, the DefaultCastSessionManager and the HlsCacheManager. ManagerProvider
 * and FileCacheProvider produce those last two types. Resolving this binding therefore pulls in
 * both the cast-session and the manifest-cache setup.
 */
package app.inject;

import app.cache.HlsCacheManager;
import app.cast.DefaultCastSessionManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import playback.client.PlaybackServiceConnector;
import playback.util.LifecycleManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SchedulerProvider implements Factory<LifecycleManager> {
  /**
   * storeProvider supplies the PlaybackServiceConnector, stateProvider the
   * DefaultCastSessionManager and fileProvider the HlsCacheManager.
   */
  private final Provider<PlaybackServiceConnector> storeProvider;

  private final Provider<DefaultCastSessionManager> stateProvider;

  private final Provider<HlsCacheManager> fileProvider;

  public SchedulerProvider(Provider<PlaybackServiceConnector> storeProvider,
      Provider<DefaultCastSessionManager> stateProvider, Provider<HlsCacheManager> fileProvider) {
    this.storeProvider = storeProvider;
    this.stateProvider = stateProvider;
    this.fileProvider = fileProvider;
  }

  @Override
  public LifecycleManager get() {
    // Providers are resolved in constructor order, so the connector is obtained before the cast
    // session manager and the cache.
    return provide(storeProvider.get(), stateProvider.get(), fileProvider.get());
  }

  public static SchedulerProvider create(Provider<PlaybackServiceConnector> storeProvider,
      Provider<DefaultCastSessionManager> stateProvider, Provider<HlsCacheManager> fileProvider) {
    return new SchedulerProvider(storeProvider, stateProvider, fileProvider);
  }

  public static LifecycleManager provide(PlaybackServiceConnector store,
      DefaultCastSessionManager state, HlsCacheManager file) {
    // A null LifecycleManager from the module fails with NullPointerException.
    return Preconditions.checkNotNullFromProvides(PlayerModule3.INSTANCE.providePlayerController(store, state, file));
  }
}
