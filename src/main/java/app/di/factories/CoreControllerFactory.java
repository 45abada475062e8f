/*
 * Builds CatalogRepository through ServicesModule.provideCoreController from a Context, a
 * SearchFilter, an OfflineLibraryManager, a TrackQueueStore and a VolleyUserTokenProvider. Four of
 * the inputs are resolved eagerly inside get(). SearchFilter is handed over as a dagger Lazy, so
 * it is only created when the repository first asks for it. CatalogRepository in turn feeds
 * PlaybackServiceFactory and SessionManagerFactory.
 */
package app.di.factories;

import android.content.Context;

import app.core.SearchFilter;
import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import net.bravatec.livephish.backend.VolleyUserTokenProvider;
import net.bravatec.livephish.core.CatalogRepository;
import net.bravatec.livephish.core.OfflineLibraryManager;
import net.bravatec.livephish.core.TrackQueueStore;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CoreControllerFactory implements Factory<CatalogRepository> {
  private final Provider<Context> contextProvider;

  /**
   * Kept as a plain Provider; the Lazy wrapper is made on each get() and is not stored here.
   */
  private final Provider<SearchFilter> filtersControllerLazyProvider;

  private final Provider<OfflineLibraryManager> localPlayListsControllerProvider;

  private final Provider<TrackQueueStore> queueControllerProvider;

  private final Provider<VolleyUserTokenProvider> refreshTokenProvider;

  public CoreControllerFactory(Provider<Context> contextProvider,
      Provider<SearchFilter> filtersControllerLazyProvider,
      Provider<OfflineLibraryManager> localPlayListsControllerProvider,
      Provider<TrackQueueStore> queueControllerProvider,
      Provider<VolleyUserTokenProvider> refreshTokenProvider) {
    this.contextProvider = contextProvider;
    this.filtersControllerLazyProvider = filtersControllerLazyProvider;
    this.localPlayListsControllerProvider = localPlayListsControllerProvider;
    this.queueControllerProvider = queueControllerProvider;
    this.refreshTokenProvider = refreshTokenProvider;
  }

  @Override
  public CatalogRepository get() {
    // DoubleCheck.lazy memoizes the first SearchFilter it obtains, so one Lazy yields the same
    // object on every later get(). Each call of this method makes a new Lazy, though, so two
    // CatalogRepository objects can end up with different filters. The filter is not built until
    // first use.
    return provideCoreController(contextProvider.get(), DoubleCheck.lazy(filtersControllerLazyProvider), localPlayListsControllerProvider.get(), queueControllerProvider.get(), refreshTokenProvider.get());
  }

  public static CoreControllerFactory create(Provider<Context> contextProvider,
      Provider<SearchFilter> filtersControllerLazyProvider,
      Provider<OfflineLibraryManager> localPlayListsControllerProvider,
      Provider<TrackQueueStore> queueControllerProvider,
      Provider<VolleyUserTokenProvider> refreshTokenProvider) {
    return new CoreControllerFactory(contextProvider, filtersControllerLazyProvider, localPlayListsControllerProvider, queueControllerProvider, refreshTokenProvider);
  }

  /**
   * Callers using this method directly must pass a Lazy wrapper, not a SearchFilter.
   */
  public static CatalogRepository provideCoreController(Context context,
      Lazy<SearchFilter> filtersControllerLazy, OfflineLibraryManager localPlayListsController,
      TrackQueueStore queueController, VolleyUserTokenProvider refreshTokenProvider) {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideCoreController(context, filtersControllerLazy, localPlayListsController, queueController, refreshTokenProvider));
  }
}
