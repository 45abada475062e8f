/*
 * Supplies BrowseByArtistStrategy instances to Dagger from an ApplicationContext-qualified Context
 * provider and a CatalogRepository provider. get() reads both providers and passes the values to
 * the static newInstance, which runs the BrowseByArtistStrategy constructor. create wraps the two
 * providers in a new factory.
 */
package browse.strategy;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import net.bravatec.livephish.core.CatalogRepository;

/** Factory for creating instances of {@link BrowseByArtistStrategy}. */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class ContextCoreControllerFactory implements Factory<BrowseByArtistStrategy> {
  private final Provider<Context> contextProvider;

  private final Provider<CatalogRepository> coreControllerProvider;

  public ContextCoreControllerFactory(
      Provider<Context> contextProvider, Provider<CatalogRepository> coreControllerProvider) {
    this.contextProvider = contextProvider;
    this.coreControllerProvider = coreControllerProvider;
  }

  @Override
  public BrowseByArtistStrategy get() {
    return newInstance(contextProvider.get(), coreControllerProvider.get());
  }

  public static ContextCoreControllerFactory create(
      Provider<Context> contextProvider, Provider<CatalogRepository> coreControllerProvider) {
    return new ContextCoreControllerFactory(contextProvider, coreControllerProvider);
  }

  public static BrowseByArtistStrategy newInstance(Context context, CatalogRepository coreController) {
    return new BrowseByArtistStrategy(context, coreController);
  }
}
