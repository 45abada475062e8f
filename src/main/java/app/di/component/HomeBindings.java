package app.di.component;

import android.content.Context;

import api.catalog.recent.TalmeTorApi;
import api.catalog.recent.TalmeTorService;
import app.factories.ContextControllerFactory;
import app.factories.GetHomeDataUseCase;
import app.factories.MostPopularUseCaseFactory;
import app.factories.RecentAndPopularUseCasesFactory;
import app.factories.TalmeTorUseCaseFactory;
import app.factories.TopSongsUseCaseFactory;
import app.monitoring.PerformanceMonitor;
import app.mostpopular.MostPopularService;
import app.viewall.GridViewAllFactory;
import app.viewall.GridViewAllViewModelFactory;
import app.viewall2.ViewAllPagingSourceFactory;
import catalog.CatalogApi;
import javax.inject.Provider;
import mostpopular.api.MostPopularApi;
import mostpopular.service.DefaultMostPopularService;

/**
 * The Home part's singleton bindings, held by SingletonC as its field {@code home}: the catalogue's
 * most-popular and recently-added services (RepositoryModule.provideMostPopularRepository and
 * ServiceModule's TalmeTorService, on the regular catalogue session), the Home feed's use cases
 * through their generated factories, and the view-all grid's paging sources.
 */
public final class HomeBindings {
    private SingletonC singletonC;
    private Provider<Context> applicationContext;

    HomeBindings(SingletonC singletonC) {
        this.singletonC = singletonC;
        this.applicationContext = singletonC.applicationContext;
    }

    public final Provider<CatalogApi> catalogApi = SingletonC.scoped(() ->
            new DefaultMostPopularService(singletonC.backend.regularCatalogSession.get().create(MostPopularService.class)));

    public final Provider<MostPopularApi> mostPopularApi = SingletonC.scoped(() ->
            new TalmeTorService(singletonC.backend.regularCatalogSession.get().create(TalmeTorApi.class)));

    /** The one (@Singleton) monitor, held by the stash bindings. */
    public final Provider<PerformanceMonitor> performanceMonitor = () -> singletonC.stash.performanceMonitor.get();

    public final Provider<GetHomeDataUseCase> getHomeDataUseCase = () -> RecentAndPopularUseCasesFactory.create(
            TalmeTorUseCaseFactory.create(mostPopularApi, () -> singletonC.offline.playbackPermissionsSource.get()),
            ContextControllerFactory.create(applicationContext, () -> singletonC.offline.catalogRepository.get(),
                    () -> singletonC.billing.subscriptionProvider.get()),
            MostPopularUseCaseFactory.create(catalogApi),
            TopSongsUseCaseFactory.create(catalogApi)).get();

    public final Provider<ViewAllPagingSourceFactory> viewAllPagingSourceFactory = () -> new ViewAllPagingSourceFactory(
            applicationContext.get(), singletonC.offline.catalogRepository.get(),
            singletonC.offline.playbackPermissionsSource.get(), mostPopularApi.get(), catalogApi.get());

    /** The @AssistedFactory of the view-all grid's view model factory. */
    public final Provider<GridViewAllFactory> gridViewAllFactory = () -> mode ->
            new GridViewAllViewModelFactory(singletonC.connectivityMonitor.get(), viewAllPagingSourceFactory.get(), mode);
}
