package browse.strategy;

import android.content.Context;

import jr.e_2;
import jr.h_2;
import jr.r_2;
import jr.s_2;

import mt.c_2;

import net.bravatec.livephish.core.CatalogRepository;

/** Factory for creating instances of {@link BrowseByArtistStrategy}. */
@e_2
@r_2("dagger.hilt.android.qualifiers.ApplicationContext")
@s_2
public final class ContextCoreControllerFactory implements h_2<BrowseByArtistStrategy> {
  /**
   * Each get() call builds a new BrowseByArtistStrategy from the current values of both providers.
   */
  private final c_2<Context> contextProvider;

  private final c_2<CatalogRepository> coreControllerProvider;

  public ContextCoreControllerFactory(
      c_2<Context> contextProvider, c_2<CatalogRepository> coreControllerProvider) {
    this.contextProvider = contextProvider;
    this.coreControllerProvider = coreControllerProvider;
  }

  @Override
  public BrowseByArtistStrategy get() {
    // The context comes first and the repository second, matching the BrowseByArtistStrategy
    // constructor.
    return newInstance(contextProvider.get(), coreControllerProvider.get());
  }

  public static ContextCoreControllerFactory create(
      c_2<Context> contextProvider, c_2<CatalogRepository> coreControllerProvider) {
    return new ContextCoreControllerFactory(contextProvider, coreControllerProvider);
  }

  /**
   * Builds the strategy directly from resolved values, without any provider.
   */
  public static BrowseByArtistStrategy newInstance(Context context, CatalogRepository coreController) {
    return new BrowseByArtistStrategy(context, coreController);
  }
}
