/*
 * Supplies BrowseByTourStrategy instances to Dagger, built from an ApplicationContext-qualified
 * Context provider and a CatalogRepository provider. get() reads both providers and hands the
 * values to the static newInstance, which calls the constructor. create builds the factory from
 * the two providers.
 */
package browse.strategy;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import net.bravatec.livephish.core.CatalogRepository;

/** Factory for creating instances of {@link BrowseByTourStrategy}. */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class BrowseByTourStrategyFactory implements Factory<BrowseByTourStrategy> {
  private final Provider<Context> contextProvider;

  private final Provider<CatalogRepository> coreControllerProvider;

  public BrowseByTourStrategyFactory(
      Provider<Context> contextProvider, Provider<CatalogRepository> coreControllerProvider) {
    this.contextProvider = contextProvider;
    this.coreControllerProvider = coreControllerProvider;
  }

  @Override
  public BrowseByTourStrategy get() {
    return newInstance(contextProvider.get(), coreControllerProvider.get());
  }

  public static BrowseByTourStrategyFactory create(
      Provider<Context> contextProvider, Provider<CatalogRepository> coreControllerProvider) {
    return new BrowseByTourStrategyFactory(contextProvider, coreControllerProvider);
  }

  public static BrowseByTourStrategy newInstance(Context context, CatalogRepository coreController) {
    return new BrowseByTourStrategy(context, coreController);
  }
}
