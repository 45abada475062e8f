/*
 * Supplies CatalogApi by taking a MostPopularService from its provider and passing it to
 * RepositoryModule.INSTANCE.provideMostPopularRepository; the component builds this factory
 * through create and calls get when the binding is needed.
 */
package app.di.factories;

import catalog.CatalogApi;
import app.mostpopular.MostPopularService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Builds the singleton CatalogApi from MostPopularService. This factory makes a new one on each
 * get(); the component keeps the single instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MostPopularRepositoryFactory implements Factory<CatalogApi> {
  private final Provider<MostPopularService> mostPopularServiceProvider;

  public MostPopularRepositoryFactory(
      Provider<MostPopularService> mostPopularServiceProvider) {
    this.mostPopularServiceProvider = mostPopularServiceProvider;
  }

  @Override
  public CatalogApi get() {
    // The service is fetched from the provider on each call, so a provider failure fails this
    // get().
    return provideMostPopularRepository(mostPopularServiceProvider.get());
  }

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public static MostPopularRepositoryFactory create(
      Provider<MostPopularService> mostPopularServiceProvider) {
    return new MostPopularRepositoryFactory(mostPopularServiceProvider);
  }

  /**
   * Can be called directly with an existing service, bypassing the provider.
   */
  public static CatalogApi provideMostPopularRepository(MostPopularService mostPopularService) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideMostPopularRepository(mostPopularService));
  }
}
