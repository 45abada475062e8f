/*
 * Supplies SvodRepository from app.network.api.ContainerApi. get() resolves the API from its
 * provider and passes it to RepositoryModule.INSTANCE.provideCatalogRepository, and a null result
 * is rejected. Nothing is cached here; reuse under the singleton scope comes from the enclosing
 * component.
 */
package app.di.factories;

import app.account.SvodRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SvodRepositoryFactory implements Factory<SvodRepository> {
  /**
   * The fully qualified type keeps this apart from the ContainerApi in app.account, which
   * VideoLoaderStrategyFactory in this package uses.
   */
  private final Provider<app.network.api.ContainerApi> catalogServiceProvider;

  public SvodRepositoryFactory(
      Provider<app.network.api.ContainerApi> catalogServiceProvider) {
    this.catalogServiceProvider = catalogServiceProvider;
  }

  @Override
  public SvodRepository get() {
    return provideSvodRepository(catalogServiceProvider.get());
  }

  public static SvodRepositoryFactory create(
      Provider<app.network.api.ContainerApi> catalogServiceProvider) {
    return new SvodRepositoryFactory(catalogServiceProvider);
  }

  public static SvodRepository provideSvodRepository(
      app.network.api.ContainerApi catalogService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCatalogRepository(catalogService));
  }
}
