package app.di.component;

import app.download.DownloadDialog;
import app.download.DownloadDialogMembersInjector;
import app.pager.PagerFragmentAdapter;
import app.pager.PagerNavigationState;
import app.pager.SwipeStateHelper;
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
        fragmentSource = SingletonC.scoped(
                FragmentSwipeStateSourceFactory.create(fragmentC.fragmentProvider, pagerNavigationState));
        pagerFragmentAdapter = SingletonC.scoped(FragmentSourceFactory.create(fragmentC.fragmentProvider, fragmentSource));
        navigator = SingletonC.scoped(FragmentFullScreenRouterFactory.create(fragmentC.fragmentProvider,
                fragmentC.activityC.start.webcastDetailsProvider));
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

    // the pager's pages (ReleaseDetailsModule): one page per release id, nested in the pager
    private final Provider<SwipeStateHelper<ReleaseDetailsFragment, String>> fragmentSource;

    private final Provider<PagerFragmentAdapter> pagerFragmentAdapter;

    // the page: its navigator (over the full-screen router) and its view model factory
    private final Provider<ReleaseDetailsNavigator> navigator;

    private final Provider<ReleaseDetailsFactory> releaseDetailsFactory = this::releaseDetailsFactory;

    private ReleaseDetailsFactory releaseDetailsFactory() {
        return ReleaseDetailsViewModelFactoryImpl.create(
                ReleaseDetailsDelegateFactory.create(singletonC.playback.playerControl, singletonC.connectivityMonitor,
                        singletonC.billing.subscriptionProvider, singletonC.offline.trackQueueStore,
                        fragmentC.playbackLauncher, singletonC.offline.accessibleContainersCache,
                        loadReleaseDetailsUseCase(singletonC), navigator, fragmentC.activityC.ratePromptTrigger)).get();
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
