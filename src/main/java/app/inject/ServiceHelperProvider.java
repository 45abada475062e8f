/*
 * Exposes the singleton DefaultCastSessionManager as a CastController through
 * CastModule.bindCastSessionManager. Consumers of CastController, such as PlaybackManagerProvider
 * and ExoPlayerViewProvider, receive whatever that method returns for the manager.
 */
package app.inject;

import app.cast.CastController;
import app.cast.DefaultCastSessionManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServiceHelperProvider implements Factory<CastController> {
  private final Provider<DefaultCastSessionManager> repositoryProvider;

  public ServiceHelperProvider(Provider<DefaultCastSessionManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CastController get() {
    // The manager is resolved on each call, and the binding method runs again each time.
    return provide(repositoryProvider.get());
  }

  public static ServiceHelperProvider create(
      Provider<DefaultCastSessionManager> repositoryProvider) {
    return new ServiceHelperProvider(repositoryProvider);
  }

  public static CastController provide(DefaultCastSessionManager repository) {
    // A null CastController from the binding method becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CastModule.INSTANCE.bindCastSessionManager(repository));
  }
}
