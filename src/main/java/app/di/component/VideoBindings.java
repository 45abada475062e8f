package app.di.component;

import android.content.Context;

import javax.inject.Provider;

import app.account.ContainerApi;
import app.di.factories.LoaderStrategyFactory;
import app.di.factories.VideoLoaderStrategyFactory;
import app.orientation.MediaItemComparator;
import app.pip.PictureInPictureController;
import app.playback3.PlaybackViewModelFactory;
import app.playback3.PlayerController;
import app.playback3.VideoViewModelFactory;
import app.video.load.SvodLoaderStrategy;
import app.video.load.WebcastLoaderStrategy;
import app.video.loader.VideoLoaderStrategyProvider;
import app.video.util.DefaultVideoDiffHelper;
import errors.ErrorHandler;
import player.video.VideoErrorHandler;

/**
 * The video player's activity-scoped bindings (one per VideoPlayerActivity): VideoModule's loader
 * strategies, their provider and the player delegate, the item comparator, the error handler
 * (VideoPlayerUiModule) and the view model's assisted factory. The activity and its PlayerFragment
 * share them.
 */
public final class VideoBindings {
    private final ActivityC activityC;

    VideoBindings(ActivityC activityC) {
        this.activityC = activityC;
    }

    private SingletonC singletonC() {
        return activityC.singletonC;
    }

    private PlaybackBindings playback() {
        return activityC.singletonC.playback;
    }

    private Context context() {
        return activityC.singletonC.applicationContext.get();
    }

    final Provider<SvodLoaderStrategy> svodLoaderStrategy = SingletonC.scoped(() ->
            VideoLoaderStrategyFactory.provideVideoLoaderStrategy(singletonC().containerApi.get(),
                    singletonC().playbackRepository.get(), singletonC().billing.subscriptionProvider.get()));

    final Provider<WebcastLoaderStrategy> webcastLoaderStrategy = SingletonC.scoped(() ->
            app.di.factories.SessionManagerFactory.provideSessionManager(context(), singletonC().offline.catalogRepository.get(),
                    singletonC().userPreferences.get()));

    final Provider<VideoLoaderStrategyProvider> loaderStrategyProvider = SingletonC.scoped(
            LoaderStrategyFactory.create(svodLoaderStrategy, webcastLoaderStrategy));

    /** The tracking listener stays a stand-in that records nothing until the video tracking joins. */
    final Provider<PlayerController> playerController = SingletonC.scoped(() ->
            app.di.factories.PlaybackTrackerFactory.providePlaybackTracker(new ui.video.tracking.PlaybackEventListener() {
                        @Override
                        public void onPlaybackReleased() {
                        }
                    }, playback().playbackConcurrencyHelper.get(), singletonC().stash.performanceMonitor.get(),
                    playback().playerControl.get()));

    final Provider<MediaItemComparator> videoDiffHelper = SingletonC.scoped(DefaultVideoDiffHelper::new);

    /** Picture-in-picture: EventModule's controller until PipController joins. */
    final Provider<PictureInPictureController> pictureInPicture = SingletonC.scoped(
            app.di.factories.EventModule.INSTANCE::provideEventSink);

    final Provider<ErrorHandler> errorHandler = SingletonC.scoped(() ->
            new VideoErrorHandler(context(), pictureInPicture.get()));

    final Provider<PlaybackViewModelFactory> viewModelFactory = () -> args -> new VideoViewModelFactory(args,
            playback().playerControl.get(), videoDiffHelper.get(), playerController.get(), loaderStrategyProvider.get(),
            playback().castController.get(), playback().networkStatusProvider.get(), playback().hlsCacheManager.get());
}
