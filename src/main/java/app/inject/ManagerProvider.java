/*
 * Builds the singleton DefaultCastSessionManager with CastModule.provideDefaultCastSessionManager
 * from a CastRestoreManager, a CastPlayer, a NetworkStatusProvider and a CastMediaStatusHolder.
 * Its CastRestoreManager input is the type AppComponentProvider builds. ServiceHelperProvider and
 * SchedulerProvider consume the result.
 */
package app.inject;

import app.cast.DefaultCastSessionManager;
import app.playback.cast.CastMediaStatusHolder;
import cast.restore.CastRestoreManager;
import cast.client.CastPlayer;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import playback.util.NetworkStatusProvider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ManagerProvider implements Factory<DefaultCastSessionManager> {
  /**
   * clientProvider supplies the CastRestoreManager, executorProvider the CastPlayer,
   * schedulerProvider the NetworkStatusProvider and dependencyProvider the CastMediaStatusHolder.
   */
  private final Provider<CastRestoreManager> clientProvider;

  /**
   * This CastPlayer is cast.client.CastPlayer, not the ExoPlayer cast-extension CastPlayer that
   * ServiceCoordinatorProvider takes.
   */
  private final Provider<CastPlayer> executorProvider;

  private final Provider<NetworkStatusProvider> schedulerProvider;

  private final Provider<CastMediaStatusHolder> dependencyProvider;

  public ManagerProvider(Provider<CastRestoreManager> clientProvider,
      Provider<CastPlayer> executorProvider,
      Provider<NetworkStatusProvider> schedulerProvider,
      Provider<CastMediaStatusHolder> dependencyProvider) {
    this.clientProvider = clientProvider;
    this.executorProvider = executorProvider;
    this.schedulerProvider = schedulerProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public DefaultCastSessionManager get() {
    // All four providers are resolved before the module is called, in constructor order.
    return provide(clientProvider.get(), executorProvider.get(), schedulerProvider.get(), dependencyProvider.get());
  }

  public static ManagerProvider create(Provider<CastRestoreManager> clientProvider,
      Provider<CastPlayer> executorProvider, Provider<NetworkStatusProvider> schedulerProvider,
      Provider<CastMediaStatusHolder> dependencyProvider) {
    return new ManagerProvider(clientProvider, executorProvider, schedulerProvider, dependencyProvider);
  }

  public static DefaultCastSessionManager provide(CastRestoreManager client,
      CastPlayer executor, NetworkStatusProvider scheduler, CastMediaStatusHolder dependency) {
    // NullPointerException if the module method yields null.
    return Preconditions.checkNotNullFromProvides(CastModule.INSTANCE.provideDefaultCastSessionManager(client, executor, scheduler, dependency));
  }
}
