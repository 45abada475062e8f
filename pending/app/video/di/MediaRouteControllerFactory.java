package app.video.di;

import android.content.Context;
import app.playback.core.PlayerControl;
import app.playback.media.MediaBitmapLoader;
import app.pip.PictureInPictureController;
import app.video.player.PlayerViewStrategy;
import jr.e_2;
import jr.h_2;
import jr.p_2;
import jr.r_2;
import jr.s_2;
import mt.c_2;
import player.video.VideoChaptersAdapter;
import video.pip.state.VideoPlayerStateManager;

@s_2("dagger.hilt.android.scopes.FragmentScoped")
@r_2("dagger.hilt.android.qualifiers.ApplicationContext")
@e_2
public final class MediaRouteControllerFactory implements h_2<PlayerViewStrategy.Impl> {
  private final c_2<PlayerControl> playbackManagerProvider;

  private final c_2<MediaBitmapLoader> mediaBitmapLoaderProvider;

  private final c_2<PictureInPictureController> pictureInPictureManagerProvider;

  private final c_2<VideoPlayerStateManager> videoPlayerStateManagerProvider;

  private final c_2<n5.a_2> mediaRouteDialogFactoryProvider;

  private final c_2<VideoChaptersAdapter> videoChaptersAdapterProvider;

  private final c_2<Context> contextProvider;

  public MediaRouteControllerFactory(c_2<PlayerControl> playbackManagerProvider,
      c_2<MediaBitmapLoader> mediaBitmapLoaderProvider,
      c_2<PictureInPictureController> pictureInPictureManagerProvider,
      c_2<VideoPlayerStateManager> videoPlayerStateManagerProvider,
      c_2<n5.a_2> mediaRouteDialogFactoryProvider,
      c_2<VideoChaptersAdapter> videoChaptersAdapterProvider,
      c_2<Context> contextProvider) {
    this.playbackManagerProvider = playbackManagerProvider;
    this.mediaBitmapLoaderProvider = mediaBitmapLoaderProvider;
    this.pictureInPictureManagerProvider = pictureInPictureManagerProvider;
    this.videoPlayerStateManagerProvider = videoPlayerStateManagerProvider;
    this.mediaRouteDialogFactoryProvider = mediaRouteDialogFactoryProvider;
    this.videoChaptersAdapterProvider = videoChaptersAdapterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayerViewStrategy.Impl get() {
    // Every call resolves all seven providers, left to right in the order written, including the
    // n5.a_2 provider, and then asks the module's providePlayerControlViewFactory for a new value.
    // Nothing is cached here.
    return provideMediaRouteController(playbackManagerProvider.get(), mediaBitmapLoaderProvider.get(), pictureInPictureManagerProvider.get(), videoPlayerStateManagerProvider.get(), mediaRouteDialogFactoryProvider.get(), videoChaptersAdapterProvider.get(), contextProvider.get());
  }

  public static MediaRouteControllerFactory create(c_2<PlayerControl> playbackManagerProvider,
      c_2<MediaBitmapLoader> mediaBitmapLoaderProvider,
      c_2<PictureInPictureController> pictureInPictureManagerProvider,
      c_2<VideoPlayerStateManager> videoPlayerStateManagerProvider,
      c_2<n5.a_2> mediaRouteDialogFactoryProvider,
      c_2<VideoChaptersAdapter> videoChaptersAdapterProvider,
      c_2<Context> contextProvider) {
    // Returns a new factory on each call.
    return new MediaRouteControllerFactory(playbackManagerProvider, mediaBitmapLoaderProvider, pictureInPictureManagerProvider, videoPlayerStateManagerProvider, mediaRouteDialogFactoryProvider, videoChaptersAdapterProvider, contextProvider);
  }

  public static PlayerViewStrategy.Impl provideMediaRouteController(PlayerControl playbackManager,
      MediaBitmapLoader mediaBitmapLoader,
      PictureInPictureController pictureInPictureManager,
      VideoPlayerStateManager videoPlayerStateManager,
      n5.a_2 mediaRouteDialogFactory,
      VideoChaptersAdapter videoChaptersAdapter, Context context) {
    // Arguments reach the module in parameter order, with the Context last. This method can be
    // called directly when all seven values are at hand.
    return p_2.f(VideoPlayerUiModule.INSTANCE.providePlayerControlViewFactory(playbackManager, mediaBitmapLoader, pictureInPictureManager, videoPlayerStateManager, mediaRouteDialogFactory, videoChaptersAdapter, context));
  }
}
