/*
 * Wires the browse screens of one fragment. The constructor pulls the context and a lazy catalog
 * repository from SingletonC, then makes the navigator, the only provider this object keeps. The
 * private methods assemble new provider chains of strategies and view model factories each time
 * they are called. Each inject method passes those chains, with the navigator, to a members
 * injector. FragmentC constructs this class in its constructor and delegates the browse injections
 * here.
 */
package app.di.component;

import android.content.Context;

import app.browse.di.BrowseByFragment;
import app.browse.di.BrowseByFragmentMembersInjector;
import app.browse.di.BrowseByModeViewModelFactory;
import app.browse.di.BrowseByViewModelFactoryFactory;
import app.browse.di.BrowseByViewModelFactoryProvider;
import app.browse.releases.BrowseReleasesFragment;
import app.browse.releases.BrowseReleasesInjector;
import app.browse.releases.ReleasesViewModelFactory;
import app.browse.releases.ReleasesViewModelFactoryDelegate;
import app.browse.releases.SearchViewModelFactory;
import app.navigation.NavigatorModule;
import app.navigation.ScreenNavigator;
import browse.BrowseBaseFragmentMembersInjector;
import browse.FirstLettersListFragment;
import browse.strategy.BrowseByTourStrategyFactory;
import browse.strategy.BrowseByYearStrategyFactory;
import browse.strategy.BrowseStrategiesFactory;
import browse.strategy.ContextCoreControllerFactory;
import browse.strategy.ContextFactory;
import browse.strategy2.ByAlbumStrategy;
import browse.strategy2.ByArtistStrategy;
import browse.strategy2.ByManualSearchStrategy;
import browse.strategy2.BySongStrategy;
import browse.strategy2.ByTourStrategy;
import browse.strategy2.ByYearStrategy;
import javax.inject.Provider;
import net.bravatec.livephish.core.CatalogRepository;

/**
 * The browse part's fragment bindings, one per FragmentC: the fragment's navigator
 * (NavigatorModule, fragment-scoped), the browse-by lists' strategies and view model factory, the
 * releases grid's strategies (browse.strategy2) and view model factory, and the song letters list
 * (a BaseFragment). Every app-wide object comes from the singleton holders.
 */
final class BrowseBindings {

    /**
     * Supplies the fragment-scoped playback launcher for FirstLettersListFragment.
     */
    private final FragmentC fragmentC;
    /**
     * The source of all app-wide providers used in the inject methods.
     */
    private final SingletonC singletonC;
    /**
     * The application context provider, copied once in the constructor.
     */
    private final Provider<Context> context;
    /**
     * A lambda, so singletonC.offline is read only when get() is called, not when this object is
     * built.
     */
    private final Provider<CatalogRepository> catalogRepository;

    /**
     * Runs inside FragmentC's constructor, while fragmentC.singletonC is already set.
     */
    BrowseBindings(FragmentC fragmentC) {
        this.fragmentC = fragmentC;
        this.singletonC = fragmentC.singletonC;
        this.context = singletonC.applicationContext;
        // Reads offline through singletonC on each get(). The offline holder therefore need not
        // exist yet when FragmentC builds this object.
        this.catalogRepository = () -> singletonC.offline.catalogRepository.get();
        // Assigned in the constructor because the lambda needs fragmentC.fragmentProvider.
        this.navigator = SingletonC.scoped(() ->
                NavigatorModule.INSTANCE.provideNavigator(fragmentC.fragmentProvider.get(), context.get()));
    }

    /** NavigatorModule.provideNavigator: one per fragment. */
    final Provider<ScreenNavigator> navigator;

    /** The browse-by lists: one strategy per mode (artist, song letters, tour, year). */
    private Provider<browse.strategy.StrategyProvider> browseByStrategies() {
        // Each call returns a new provider chain over the same context and catalog repository.
        return BrowseStrategiesFactory.create(
                BrowseByYearStrategyFactory.create(context, catalogRepository),
                BrowseByTourStrategyFactory.create(context, catalogRepository),
                ContextFactory.create(context),
                ContextCoreControllerFactory.create(context, catalogRepository));
    }

    /**
     * Wraps the mode view model factory, which gets the connectivity monitor and its own new
     * strategy chain.
     */
    private Provider<BrowseByViewModelFactoryFactory> browseByViewModelFactory() {
        // browseByStrategies() runs again here, so the fragment and its view model factory get
        // separate strategy chains.
        return BrowseByViewModelFactoryProvider.create(
                BrowseByModeViewModelFactory.create(singletonC.connectivityMonitor, browseByStrategies()));
    }

    /** The releases grid: one strategy per way of finding releases. */
    private Provider<browse.strategy2.StrategyProvider> releasesStrategies() {
        // Each get() builds a new StrategyProvider holding six suppliers. Every supplier that uses
        // a navigator takes the navigator of this fragment.
        return () -> new browse.strategy2.StrategyProvider(
                () -> new ByArtistStrategy(context.get(), catalogRepository.get(), navigator.get()),
                () -> new ByYearStrategy(context.get(), catalogRepository.get(), navigator.get()),
                () -> new BySongStrategy(context.get(), catalogRepository.get(), navigator.get()),
                () -> new ByAlbumStrategy(context.get(), catalogRepository.get(), navigator.get()),
                () -> new ByTourStrategy(context.get(), catalogRepository.get(), navigator.get()),
                () -> new ByManualSearchStrategy(navigator.get()));
    }

    /**
     * Depends only on the connectivity monitor.
     */
    private Provider<SearchViewModelFactory> searchViewModelFactory() {
        // The delegate wraps connectivityMonitor, and ReleasesViewModelFactory.create wraps the
        // delegate.
        return ReleasesViewModelFactory.create(ReleasesViewModelFactoryDelegate.create(singletonC.connectivityMonitor));
    }

    /**
     * Calls browseByStrategies twice, once directly and once inside browseByViewModelFactory.
     */
    void inject(BrowseByFragment fragment) {
        // Passes the field navigator itself, so the fragment gets the same fragment-scoped
        // navigator that the strategies use.
        BrowseByFragmentMembersInjector.create(browseByStrategies(), browseByViewModelFactory(), navigator)
                .injectMembers(fragment);
    }

    /**
     * The releases strategies, the search view model factory and the fragment share the one
     * navigator.
     */
    void inject(BrowseReleasesFragment fragment) {
        // Builds a new view model factory chain and a new strategy chain on each call.
        BrowseReleasesInjector.create(searchViewModelFactory(), releasesStrategies(), navigator).injectMembers(fragment);
    }

    /** The songs of a letter group (the song letters' second level). */
    void inject(FirstLettersListFragment fragment) {
        // Passes eight providers. The playback launcher is the only fragment-scoped one; the
        // others come from the singleton holders, and the analytics tracker is read from
        // singletonC.start, not from backend.
        BrowseBaseFragmentMembersInjector.create(catalogRepository, fragmentC.playbackLauncher,
                singletonC.analytics.analyticsFacade, singletonC.billing.subscriptionProvider,
                singletonC.connectivityMonitor, singletonC.backend.logoutHandler, singletonC.start.analyticsTracker,
                singletonC.offline.accessibleContainersCache).injectMembers(fragment);
    }
}
