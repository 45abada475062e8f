/*
 * Builds the activity-level object graph. It keeps the shared SingletonC and ActivityRetainedC
 * parents plus the Activity, and it exposes activity-bound objects as Provider fields that draw on
 * the parent's binding groups (playback, offline, backend, start, billing). Each activity calls
 * its inject method, which copies provider values into that activity's fields. Hilt asks this
 * component for fragment and view component builders and for the view-model factory wiring. Field
 * initialisers run before the constructor body, so while they run, the three constructor fields
 * are still null. Every parent read therefore sits inside a lambda that is evaluated only at get.
 */
package app.di.component;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import releaseinfo.ReleaseInfoEntryPoint;
import reviews.ReviewsViewModelFactory;
import navigation2.LocalCiceroneHolder;
import navigation2.MainNavigationController;
import app.di.factories.RateAppHelperFactory;
import app.di.factories.RateAppPromptFactory;
import app.di3.RateAppSilentPeriodProvider;
import app.di5.RateAppFactory;
import app.playback.media.RateAppPlayerListener;
import app.share.ShareServiceDelegate;
import rateapp.LifecycleFragmentHost;
import rateapp.RatePromptTrigger;
import app.di.factories.ShareDelegateFactory;
import app.di.factories.ShareServiceFactory;
import app.share.ShareBitmapLoader;
import app.share.ShareService;

/**
 * One per activity. The activities' injector interfaces (MainActivityInjector, LoginComponent,
 * ...) are implemented here: add the interface to the implements list and its inject method
 * below, filling the fields through the activity's generated members injector.
 */
public final class ActivityC implements ActivityComponent, GeneratedComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint,
        DefaultViewModelFactories.ActivityEntryPoint, ReleaseInfoEntryPoint,
        app.inject2.MainActivityInjector,
        viewall.ViewAllFragmentEntryPoint,
        app.zaltaren.ZaltaRenActivityInjector,
        net.bravatec.livephish.ui.activity.onboarding.OnboardingActivityInjector,
        app.registration.RegistrationActivityComponent,
        login.LoginComponent,
        net.bravatec.video.VideoPlayerActivityInjector, net.bravatec.video.PlayerFragmentInjector {

    /**
     * These parents are passed on to every FragmentC built below, and singletonC also to the
     * binding groups.
     */
    final SingletonC singletonC;
    final ActivityRetainedC activityRetainedC;
    /**
     * The providers read this field through this each time get runs, so they see the activity that
     * the constructor assigned.
     */
    private Activity activity;

    ActivityC(SingletonC singletonC, ActivityRetainedC activityRetainedC, Activity activity) {
        this.singletonC = singletonC;
        this.activityRetainedC = activityRetainedC;
        this.activity = activity;
    }

    /**
     * The activity is returned as-is, without a cast.
     */
    final Provider<Activity> activityProvider = () -> this.activity;

    /**
     * The cast runs on each get, so an activity that is not a FragmentActivity fails only when
     * this provider is actually used.
     */
    final Provider<FragmentActivity> fragmentActivity = () -> (FragmentActivity) this.activity;

    // ---- activity bindings of the parts ----

    // start: MainActivity's tab navigation and ActivityModule bindings
    final StartActivityBindings start = new StartActivityBindings(this);

    // start: navigation. These are app.di3.NavigationModule's first two bindings; when that module
    // joins the build with the tab containers, its generated CiceroneHolderFactory and
    // LocalCiceroneRouterFactory build them instead.
    final Provider<LocalCiceroneHolder> localCiceroneHolder = SingletonC.scoped(LocalCiceroneHolder::new);

    /**
     * The controller is built over the holder taken from the localCiceroneHolder provider, not
     * over a holder of its own.
     */
    final Provider<MainNavigationController> mainNavigationController = SingletonC.scoped(() ->
            new MainNavigationController(this.localCiceroneHolder.get()));

    // billing: the rate prompt. The activity is its host (MainActivity implements
    // LifecycleFragmentHost); one RateAppManager per activity counts plays and shares.
    final Provider<LifecycleFragmentHost> rateAppHost = SingletonC.scoped(() ->
            RateAppHelperFactory.provideRateAppHelper(this.activity));

    /**
     * Three inputs are combined here: the rate-app preference from the application's billing
     * group, a fixed silent period, and rateAppHost built from this activity. The activity must
     * therefore be a LifecycleFragmentHost source when the trigger is first requested.
     */
    public final Provider<RatePromptTrigger> ratePromptTrigger = SingletonC.scoped(() ->
            RateAppPromptFactory.provideRateAppPrompt(billing().rateAppPreference.get(),
                    RateAppSilentPeriodProvider.provideRateAppSilentPeriod(), this.rateAppHost.get()));

    /**
     * This is resolved on every call, so the lambdas above can use it after construction, once
     * singletonC is set.
     */
    private BillingBindings billing() {
        return singletonC.billing;
    }

    /**
     * The rate-app manager and the share delegate below both wrap ratePromptTrigger, so plays and
     * shares feed the same trigger provider.
     */
    public final Provider<RateAppPlayerListener> rateAppPlayerListener = SingletonC.scoped(() ->
            RateAppFactory.provideRateAppManager(this.ratePromptTrigger.get()));

    public final Provider<ShareServiceDelegate> shareServiceDelegate = SingletonC.scoped(
            ShareServiceFactory.create(() -> this.ratePromptTrigger.get()));

    // billing: sharing (ShareModule) fetches links through the catalogue repository
    public final Provider<ShareService> shareService = SingletonC.scoped(this::shareService);

    /**
     * Combines application-wide pieces (context, catalogue repository, application scope) with
     * this activity's share delegate. Each call creates its own ShareBitmapLoader over the
     * application context.
     */
    private ShareService shareService() {
        return ShareDelegateFactory.provideShareDelegate(singletonC.applicationContext.get(), singletonC.offline.catalogRepository.get(),
                shareServiceDelegate.get(), new ShareBitmapLoader(singletonC.applicationContext.get()), singletonC.applicationScope.get());
    }

    // playback: the mini player's visibility over the activity (MainActivity's
    // miniPlayerVisibilityManager)
    public final Provider<app.player.mini.PlaybackController> playbackController = SingletonC.scoped(this::playbackController);

    /**
     * The activity is held only through a WeakReference, so the controller does not keep it from
     * being collected. The cast requires the activity to be an AppCompatActivity.
     */
    private app.player.mini.PlaybackController playbackController() {
        return new app.player.mini.PlaybackController(singletonC.playback.playbackStateManager.get(),
                singletonC.playback.playerControl.get(),
                new java.lang.ref.WeakReference<>((androidx.appcompat.app.AppCompatActivity) this.activity));
    }

    // home: PlaybackModule.providePlaybackController, activity-scoped (it plays in the activity's
    // lifecycle scope)
    public final Provider<playback.wrapper.PlaybackManagerWrapper> playbackManagerWrapper = SingletonC.scoped(this::playbackManagerWrapper);

    /**
     * Builds a new ActiveContainerProvider from the same player control and media item converter
     * that it passes to the wrapper, together with the offline accessible-containers cache. The
     * activity goes in as a weak ComponentActivity reference, so a non-ComponentActivity throws on
     * the cast.
     */
    private playback.wrapper.PlaybackManagerWrapper playbackManagerWrapper() {
        PlaybackBindings playback = singletonC.playback;
        return new playback.wrapper.PlaybackManagerWrapper(playback.playerControl.get(), playback.mediaItemConverter.get(),
                new playback.wrapper.ActiveContainerProvider(playback.playerControl.get(),
                        singletonC.offline.accessibleContainersCache.get(), playback.mediaItemConverter.get()),
                playback.playbackConcurrencyHelper.get(), singletonC.offline.offlineLibraryManager.get(),
                new java.lang.ref.WeakReference<>((androidx.activity.ComponentActivity) activity));
    }

    // ---- entry points ----

    /** release: the reviews list's view model factory. */
    @Override
    public ReviewsViewModelFactory reviewsViewModelFactory() {
        // Only the application component is passed, so nothing activity-specific reaches the
        // reviews factory.
        return ReleaseBindings.reviewsViewModelFactory(singletonC);
    }

    /** home: the view-all grid's view model factory. */
    @Override
    public app.viewall.GridViewAllFactory gridViewAllFactory() {
        // Comes straight from the application's home group; this component adds nothing to it.
        return singletonC.home.gridViewAllFactory.get();
    }

    // ---- injectors ----

    // start: the main screen with the bottom tabs
    @Override
    public void injectMainActivity(net.bravatec.livephish.ui.activity.main.MainActivity activity) {
        // All of MainActivity's fields are set by StartActivityBindings, which holds a reference
        // to this component.
        start.injectMain(activity);
    }

    // account: sign-in and sign-up through the identity provider
    @Override
    public void injectOnboardingActivity(net.bravatec.livephish.ui.activity.onboarding.OnboardingActivity activity) {
        // Each injected OnboardingActivity gets a new result handler and a new insets registry;
        // only the authorization service comes from the application graph.
        activity.setActivityResultHandler(new result.ActivityResultHandler(singletonC.backend.authorizationService.get()));
        activity.setRegistry(new insets.InsetsRegistry());
    }

    // account: sign-in, the launcher
    @Override
    public void inject(net.bravatec.livephish.ui.activity.login.LoginActivity activity) {
        // Every field takes the current value of an application-level provider from the start or
        // backend group, plus user preferences. Nothing here is activity-scoped, and each field's
        // type must accept its provider's value for this to compile.
        activity.authRepository = singletonC.start.appLifecycleService.get();
        activity.accountStore = singletonC.backend.authorizationService.get();
        activity.sessionStore = singletonC.start.authorizationUseCase.get();
        activity.rememberMeStore = singletonC.start.analyticsTracker.get();
        activity.loginService = singletonC.start.accountApi.get();
        activity.userPreferences = singletonC.userPreferences.get();
    }

    // account: sign-up; its result goes back to the login screen
    @Override
    public void inject(net.bravatec.livephish.ui.activity.registration.RegistrationActivity activity) {
        // Filled from the analytics, backend and start groups only, so nothing in this activity
        // depends on this component's own providers.
        activity.configLoader = singletonC.analytics.analyticsFacade.get();
        activity.tokenStore = singletonC.backend.registrationApi.get();
        activity.userRepository = singletonC.start.appLifecycleService.get();
        activity.networkClient = singletonC.backend.authorizationService.get();
        activity.loginInteractor = singletonC.start.accountApi.get();
        activity.navigator = singletonC.backend.newsletterApi.get();
        activity.resourceProvider = singletonC.start.analyticsTracker.get();
    }

    // account: password reset
    @Override
    public void injectMembers(net.bravatec.livephish.ui.activity.zaltaRen.ZaltaRenActivity activity) {
        // Only the reset-password service is injected, through the members injector's static
        // setter rather than by field access.
        app.zaltaren.ZaltaRenActivityMembersInjector.injectResetPasswordService(activity, singletonC.backend.resetPasswordService.get());
    }

    // playback: the video player (VideoPlayerActivity) and its PlayerFragment, over VideoBindings.
    // The orientation check is PlaybackSupportModule's (never active).
    final VideoBindings video = new VideoBindings(this);

    @Override
    public void injectVideoPlayerActivity(net.bravatec.video.VideoPlayerActivity activity) {
        // Application-level playback objects (player control, cast controller, remote volume) are
        // mixed with the providers of this component's VideoBindings.
        PlaybackBindings playback = singletonC.playback;
        android.content.Context context = singletonC.applicationContext.get();
        activity.playbackController = playback.playerControl.get();
        activity.playbackControls = playback.castController.get();
        activity.keyHandler = playback.remoteVolumeController.get();
        activity.playerLifecycle = video.pictureInPicture.get();
        activity.configurationHandler = video.orientationManager.get();
        activity.argumentChangeDetector = video.videoDiffHelper.get();
        // setupState is a lambda that always returns false.
        activity.setupState = () -> false;
        activity.initialPlaybackStarter = video.playerController.get();
    }

    @Override
    public void injectPlayerFragment(net.bravatec.video.PlayerFragment fragment) {
        // The fragment draws from the same VideoBindings instance as its activity, so both use
        // this component's video providers.
        fragment.viewModelFactory = video.viewModelFactory.get();
        fragment.errorHandler = video.errorHandler.get();
        fragment.playerViewStrategyFactory = video.playerViewStrategyFactory.get();
    }

    // ---- Hilt plumbing ----

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Gives Hilt the view-model keys and a builder that makes a ViewModelC over the
        // application and retained components, not over this one, so view models are not handed
        // this Activity.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                ViewModelC.KEYS, new ViewModelC.Builder(singletonC, activityRetainedC));
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            private Fragment fragment;

            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                // checkNotNull throws at once on a null fragment. build checks again, so calling
                // build without first setting a fragment also throws.
                this.fragment = Preconditions.checkNotNull(fragment);
                return this;
            }

            @Override
            public FragmentComponent build() {
                // Each build creates a new FragmentC with this activity component as its parent.
                return new FragmentC(singletonC, activityRetainedC, ActivityC.this, Preconditions.checkNotNull(fragment));
            }
        };
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        return new ViewComponentBuilder() {
            private View view;

            @Override
            public ViewComponentBuilder view(View view) {
                this.view = Preconditions.checkNotNull(view);
                return this;
            }

            @Override
            public ViewComponent build() {
                // Each build creates a new ViewC under this component; the view must be set first,
                // or checkNotNull throws.
                return new ViewC(ActivityC.this, Preconditions.checkNotNull(view));
            }
        };
    }
}
