package app.di.component;

import app.download.DownloadDialog;
import app.download.DownloadDialogMembersInjector;
import app.navigation2.RouterHolderProvider;
import app.pager.PagerFragmentAdapter;
import app.pager.PagerNavigationState;
import app.pager.SwipeStateHelper;
import app.provider.WebcastDetailsProvider;
import app.release2.ContentAccessFactory;
import app.release2.FragmentFullScreenRouterFactory;
import app.release2.FragmentSourceFactory;
import app.release2.FragmentSwipeStateSourceFactory;
import app.release2.LoadReleaseDetailsUseCase;
import app.release2.ReleaseDetailsDelegateFactory;
import app.release2.ReleaseDetailsFactory;
import app.release2.ReleaseDetailsFragment;
import app.release2.ReleaseDetailsFragmentMembersInjector;
import app.release2.ReleaseDetailsNavigator;
import app.release2.ReleaseDetailsViewModelFactoryImpl;
import javax.inject.Provider;
import releasedetails.ReleaseDetailsEndlessFragment;
import reviews.ReviewsViewModelFactory;
import reviews.ReviewsViewModelFactoryImpl;
import trackstate.TrackStateProvider;

/**
 * The release part's fragment bindings (ReleaseDetailsModule and the generated factories of the
 * release pager, its page and the download dialog), one per FragmentC. The activity's reviews
 * factory (ReleaseInfoEntryPoint) is built by {@link #reviewsViewModelFactory}.
 */
final class ReleaseBindings {

    private final FragmentC fragmentC;
    private final SingletonC singletonC;

    ReleaseBindings(FragmentC fragmentC) {
        this.fragmentC = fragmentC;
        this.singletonC = fragmentC.singletonC;
    }

    /** Unscoped, as ContentAccessFactory builds it: one use case per view model factory. */
    static Provider<LoadReleaseDetailsUseCase> loadReleaseDetailsUseCase(SingletonC singletonC) {
        Provider<TrackStateProvider> trackStateProvider = () -> new TrackStateProvider(
                singletonC.playback.playerControl.get(), singletonC.playback.retryStateManager.get());
        return ContentAccessFactory.create(singletonC.applicationContext, singletonC.offline.catalogRepository,
                trackStateProvider, singletonC.billing.subscriptionProvider, singletonC.offline.playbackPermissionsSource);
    }

    /** ReleaseInfoEntryPoint: the reviews list's view model factory for one release. */
    static ReviewsViewModelFactory reviewsViewModelFactory(SingletonC singletonC) {
        Provider<LoadReleaseDetailsUseCase> useCase = loadReleaseDetailsUseCase(singletonC);
        return releaseId -> new ReviewsViewModelFactoryImpl(singletonC.connectivityMonitor.get(), useCase.get(), releaseId);
    }

    // the pager: its swipe state is shared by the page source and the view pager
    final Provider<PagerNavigationState> pagerNavigationState = SingletonC.scoped(PagerNavigationState::new);

    private final Provider<SwipeStateHelper<ReleaseDetailsFragment, String>> fragmentSource = SingletonC.scoped(
            FragmentSwipeStateSourceFactory.create(this::fragment, pagerNavigationState));

    private final Provider<PagerFragmentAdapter> pagerFragmentAdapter = SingletonC.scoped(
            FragmentSourceFactory.create(this::fragment, fragmentSource));

    // the page: NavigationModule's router provider, the navigator and the view model factory
    private final Provider<WebcastDetailsProvider> fullScreenRouterProvider = () ->
            new RouterHolderProvider(fragmentC.activityC.mainNavigationController.get());

    private final Provider<ReleaseDetailsNavigator> navigator = SingletonC.scoped(
            FragmentFullScreenRouterFactory.create(this::fragment, fullScreenRouterProvider));

    private final Provider<ReleaseDetailsFactory> releaseDetailsFactory = () -> ReleaseDetailsViewModelFactoryImpl.create(
            ReleaseDetailsDelegateFactory.create(singletonC.playback.playerControl, singletonC.connectivityMonitor,
                    singletonC.billing.subscriptionProvider, singletonC.offline.trackQueueStore,
                    fragmentC.activityC.playbackLauncher, singletonC.offline.accessibleContainersCache,
                    loadReleaseDetailsUseCase(singletonC), navigator, fragmentC.activityC.ratePromptTrigger)).get();

    private androidx.fragment.app.Fragment fragment() {
        return fragmentC.fragmentProvider.get();
    }

    void inject(ReleaseDetailsEndlessFragment fragment) {
        fragment.adapter = pagerFragmentAdapter.get();
        fragment.swipeStateController = pagerNavigationState.get();
        fragment.detailsController = singletonC.connectivityMonitor.get();
    }

    void inject(ReleaseDetailsFragment fragment) {
        ReleaseDetailsFragmentMembersInjector.create(navigator, fragmentC.activityC.shareService,
                singletonC.billing.subscriptionProvider, singletonC.connectivityMonitor, releaseDetailsFactory)
                .injectMembers(fragment);
    }

    void inject(DownloadDialog dialog) {
        DownloadDialogMembersInjector.create(singletonC.offline.catalogRepository, loadReleaseDetailsUseCase(singletonC))
                .injectMembers(dialog);
    }
}
