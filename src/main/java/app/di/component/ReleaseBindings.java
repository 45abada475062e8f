package app.di.component;

import app.download.DownloadDialog;
import app.download.DownloadDialogMembersInjector;
import app.pager.PagerNavigationState;
import app.release2.ContentAccessFactory;
import app.release2.LoadReleaseDetailsUseCase;
import javax.inject.Provider;
import releasedetails.ReleaseDetailsEndlessFragment;
import reviews.ReviewsViewModelFactory;
import reviews.ReviewsViewModelFactoryImpl;
import trackstate.TrackStateProvider;

/**
 * The release part's fragment bindings (the release pager and the download dialog), one per
 * FragmentC. The activity's reviews factory (ReleaseInfoEntryPoint) is built by
 * {@link #reviewsViewModelFactory}.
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

    private androidx.fragment.app.Fragment fragment() {
        return fragmentC.fragmentProvider.get();
    }

    /** The release pager. Its page adapter joins with the release page (ReleaseDetailsModule). */
    void inject(ReleaseDetailsEndlessFragment fragment) {
        fragment.swipeStateController = pagerNavigationState.get();
        fragment.detailsController = singletonC.connectivityMonitor.get();
    }

    void inject(DownloadDialog dialog) {
        DownloadDialogMembersInjector.create(singletonC.offline.catalogRepository, loadReleaseDetailsUseCase(singletonC))
                .injectMembers(dialog);
    }
}
