package app.di.component;

import android.content.Context;

import app.monitoring.PerformanceMonitor;
import app.stash.usecase.GetMyStashDataUseCase;
import app.stash.usecase.GetPlaylistsUseCase;
import app.stash.usecase.GetShowsAndAlbumsUseCase;
import app.stash.usecase.GetWebcastsUseCase;
import javax.inject.Provider;

/**
 * The stash part's singleton bindings, held by SingletonC as its field {@code stash}: the screen
 * load monitor and the My Stash use cases (webcasts, shows and albums, playlists, and the three
 * together), each built as its @Inject constructor asks.
 */
public final class StashBindings {
    private SingletonC singletonC;
    private Provider<Context> applicationContext;

    StashBindings(SingletonC singletonC) {
        this.singletonC = singletonC;
        this.applicationContext = singletonC.applicationContext;
    }

    public final Provider<PerformanceMonitor> performanceMonitor = SingletonC.scoped(PerformanceMonitor::new);

    public final Provider<GetWebcastsUseCase> getWebcastsUseCase = () ->
            new GetWebcastsUseCase(applicationContext.get(), offline().catalogRepository.get());

    public final Provider<GetShowsAndAlbumsUseCase> getShowsAndAlbumsUseCase = () ->
            new GetShowsAndAlbumsUseCase(applicationContext.get(), offline().playbackPermissionsSource.get(),
                    offline().catalogRepository.get());

    public final Provider<GetPlaylistsUseCase> getPlaylistsUseCase = () ->
            new GetPlaylistsUseCase(applicationContext.get(), offline().playbackPermissionsSource.get(),
                    offline().catalogRepository.get(), singletonC.connectivityMonitor.get(),
                    offline().offlineLibraryManager.get());

    public final Provider<GetMyStashDataUseCase> getMyStashDataUseCase = () ->
            new GetMyStashDataUseCase(singletonC.billing.subscriptionProvider.get(), getWebcastsUseCase.get(),
                    getShowsAndAlbumsUseCase.get(), getPlaylistsUseCase.get());

    /** The webcast details screen's view model factory (webcast.WebcastViewModelFactoryImpl). */
    public final Provider<webcast.WebcastDetailsViewModelAssistedFactory> webcastDetailsViewModelFactory = () ->
            webcast.WebcastViewModelFactoryImpl.create(webcast.WebcastViewModelDelegateFactory.create(
                    () -> offline().catalogRepository.get(), () -> singletonC.connectivityMonitor.get())).get();

    /** The legacy API's ticket-code redemption, on the catalogue session with RxJava 2 calls. */
    public final Provider<app.network.api.RedeemApi> redeemApi = SingletonC.scoped(() ->
            singletonC.backend.regularCatalogSession.get().newBuilder()
                    .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create()).build()
                    .create(app.network.api.RedeemApi.class));

    /** One per barcode scanner: its view model disposes it when cleared. */
    public final Provider<app.api.client.ShowRedemptionRepository> showRedemptionRepository = () ->
            new app.api.client.ShowRedemptionRepository(singletonC.start.accountApi, redeemApi);

    private OfflineBindings offline() {
        return singletonC.offline;
    }
}
