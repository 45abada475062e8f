package browse.strategy;

import android.content.Context;

import jr.e_2;
import jr.h_2;
import jr.r_2;
import jr.s_2;

import mt.c_2;

import net.bravatec.livephish.core.CatalogRepository;

/** Factory for creating instances of {@link BrowseByTourStrategy}. */
@e_2
@r_2("dagger.hilt.android.qualifiers.ApplicationContext")
@s_2
public final class BrowseByTourStrategyFactory implements h_2<BrowseByTourStrategy> {
  /**
   * Along with coreControllerProvider, this provider is read again on every get() call rather than
   * once at construction.
   */
  private final c_2<Context> contextProvider;

  private final c_2<CatalogRepository> coreControllerProvider;

  public BrowseByTourStrategyFactory(
      c_2<Context> contextProvider, c_2<CatalogRepository> coreControllerProvider) {
    this.contextProvider = contextProvider;
    this.coreControllerProvider = coreControllerProvider;
  }

  @Override
  public BrowseByTourStrategy get() {
    // A new BrowseByTourStrategy is built on every call.
    return newInstance(contextProvider.get(), coreControllerProvider.get());
  }

  public static BrowseByTourStrategyFactory create(
      c_2<Context> contextProvider, c_2<CatalogRepository> coreControllerProvider) {
    return new BrowseByTourStrategyFactory(contextProvider, coreControllerProvider);
  }

  /**
   * Builds the strategy directly from resolved values, without any provider.
   */
  public static BrowseByTourStrategy newInstance(Context context, CatalogRepository coreController) {
    return new BrowseByTourStrategy(context, coreController);
  }
}
