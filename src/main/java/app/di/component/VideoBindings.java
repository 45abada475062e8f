/*
 * Assembles the video player's objects for one activity from SingletonC's app-wide bindings and
 * the activity's own bindings, reached through ActivityC. Every provider but the view model
 * factory is wrapped by SingletonC.scoped, so each is built once per VideoBindings and shared by
 * whatever asks for it. Two chains meet in the view model factory. First, the SVOD and webcast
 * loader strategies feed the strategy selector. Second, the chapters adapter feeds the tracking,
 * the tracking feeds both the player controller and the state manager, and the state manager is
 * given to picture-in-picture, which the view strategy and the error handler use.
 */
package app.di.component;

import android.content.Context;

import javax.inject.Provider;

import app.account.ContainerApi;
import app.di.factories.LoaderStrategyFactory;
import app.di.factories.VideoLoaderStrategyFactory;
import app.orientation.MediaItemComparator;
import app.orientation.OrientationManager;
import app.pip.PictureInPictureController;
import app.pip.PipController;
import app.playback3.PlaybackViewModelFactory;
import app.playback3.PlayerController;
import app.playback3.VideoViewModelFactory;
import app.video.load.SvodLoaderStrategy;
import app.video.load.WebcastLoaderStrategy;
import app.video.loader.VideoLoaderStrategyProvider;
import app.video.util.DefaultVideoDiffHelper;
import errors.ErrorHandler;
import java.lang.ref.WeakReference;
import player.video.DefaultPlayerViewStrategy;
import player.video.VideoChaptersAdapter;
import player.video.VideoErrorHandler;
import strategy.PlayerViewStrategy;
import ui.video.tracking.DurationPlaybackTracking;
import ui.video.tracking.VideoChaptersPlaybackTracking;
import ui.video.tracking.VideoPlaybackTracking;
import ui.video.tracking.VideoPlaybackTrackingListener;
import video.pip.state.VideoPlayerStateManager;

/**
 * The video player's activity-scoped bindings (one per VideoPlayerActivity): VideoModule's loader
 * strategies, their provider and the player delegate, the item comparator, the error handler
 * (VideoPlayerUiModule) and the view model's assisted factory; the video tracking
 * (PlaybackTrackingModule), the player state manager (VideoPlayerModule, PlayerStateBindingModule),
 * picture-in-picture and the player view strategy (VideoPlayerUiModule). The activity and its
 * PlayerFragment share them.
 */
public final class VideoBindings {
    private final ActivityC activityC;

    VideoBindings(ActivityC activityC) {
        this.activityC = activityC;
    }

    /**
     * These helpers look up the component on each call rather than caching it, so a provider reads
     * whatever ActivityC holds at the moment it is first built.
     */
    private SingletonC singletonC() {
        return activityC.singletonC;
    }

    private PlaybackBindings playback() {
        return activityC.singletonC.playback;
    }

    private android.app.Activity activity() {
        return activityC.activityProvider.get();
    }

    /**
     * This is the application context, not the activity. Code that needs the activity gets it from
     * activity() and keeps it only behind a WeakReference.
     */
    private Context context() {
        return activityC.singletonC.applicationContext.get();
    }

    final Provider<SvodLoaderStrategy> svodLoaderStrategy = SingletonC.scoped(() ->
            VideoLoaderStrategyFactory.provideVideoLoaderStrategy(singletonC().containerApi.get(),
                    singletonC().playbackRepository.get(), singletonC().billing.subscriptionProvider.get()));

    final Provider<WebcastLoaderStrategy> webcastLoaderStrategy = SingletonC.scoped(() ->
            app.di.factories.SessionManagerFactory.provideSessionManager(context(), singletonC().offline.catalogRepository.get(),
                    singletonC().userPreferences.get()));

    /**
     * The factory is given the two scoped strategy providers themselves, so the selector and any
     * other user share the same strategy instances.
     */
    final Provider<VideoLoaderStrategyProvider> loaderStrategyProvider = SingletonC.scoped(
            LoaderStrategyFactory.create(svodLoaderStrategy, webcastLoaderStrategy));

    final Provider<VideoChaptersAdapter> videoChaptersAdapter = SingletonC.scoped(VideoChaptersAdapter::new);

    /**
     * The chapters adapter is scoped, so the instance passed to the tracking here is also the one
     * passed to the player view strategy.
     */
    final Provider<VideoPlaybackTracking> videoPlaybackTracking = SingletonC.scoped(() ->
            new VideoPlaybackTracking(new DurationPlaybackTracking(),
                    new VideoChaptersPlaybackTracking(playback().playerControl.get()),
                    singletonC().analytics.analyticsFacade.get(), singletonC().analytics.playbackAnalyticsFactory.get(),
                    videoChaptersAdapter.get(), playback().playerControl.get()));

    /**
     * The tracking reaches the controller wrapped in a VideoPlaybackTrackingListener, so
     * playerController and stateManager share one VideoPlaybackTracking.
     */
    final Provider<PlayerController> playerController = SingletonC.scoped(() ->
            app.di.factories.PlaybackTrackerFactory.providePlaybackTracker(
                    new VideoPlaybackTrackingListener(videoPlaybackTracking.get()),
                    playback().playbackConcurrencyHelper.get(), singletonC().stash.performanceMonitor.get(),
                    playback().playerControl.get()));

    /** PlaybackSupportModule: the activity's orientation. */
    final Provider<OrientationManager> orientationManager = SingletonC.scoped(() ->
            new OrientationManager(new WeakReference<>(activity()), context()));

    /**
     * One state manager per activity, shared by picture-in-picture and by the player view
     * strategy, which both take it.
     */
    final Provider<VideoPlayerStateManager> stateManager = SingletonC.scoped(() ->
            new VideoPlayerStateManager(context(), playback().playerControl.get(), playback().castController.get(),
                    videoPlaybackTracking.get(), singletonC().analytics.analyticsFacade.get(),
                    singletonC().analytics.dalteNixWrapper.get(), playback().retryStateManager.get(),
                    orientationManager.get()));

    final Provider<MediaItemComparator> videoDiffHelper = SingletonC.scoped(DefaultVideoDiffHelper::new);

    /** Picture-in-picture over the activity; its actions come from the player state manager. */
    final Provider<PictureInPictureController> pictureInPicture = SingletonC.scoped(() ->
            new PipController(new WeakReference<>(activity()), playback().playerControl.get(),
                    playback().castController.get(), stateManager.get(), context()));

    /**
     * The factory itself is scoped, yet each call with a view builds a new
     * DefaultPlayerViewStrategy, which takes its context from that view rather than from the
     * application.
     */
    final Provider<PlayerViewStrategy.Factory> playerViewStrategyFactory = SingletonC.scoped(() -> view ->
            new DefaultPlayerViewStrategy(view, playback().playerControl.get(), playback().mediaBitmapLoader.get(),
                    pictureInPicture.get(), stateManager.get(), app.di5.DefaultSettingsFactory.provideInstance(),
                    videoChaptersAdapter.get(), view.getContext()));

    /**
     * Gets the same picture-in-picture controller as the view strategy.
     */
    final Provider<ErrorHandler> errorHandler = SingletonC.scoped(() ->
            new VideoErrorHandler(context(), pictureInPicture.get()));

    /**
     * Left unscoped: every get returns a new factory. Every call of that factory with args builds
     * a new VideoViewModelFactory whose dependencies are fetched at that moment, and the scoped
     * ones still yield this activity's shared instances.
     */
    final Provider<PlaybackViewModelFactory> viewModelFactory = () -> args -> new VideoViewModelFactory(args,
            playback().playerControl.get(), videoDiffHelper.get(), playerController.get(), loaderStrategyProvider.get(),
            playback().castController.get(), playback().networkStatusProvider.get(), playback().hlsCacheManager.get());
}
