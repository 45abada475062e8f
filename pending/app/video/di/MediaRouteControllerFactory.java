/*
 * Produces a PlayerViewStrategy.Impl from seven dependencies by calling
 * VideoPlayerUiModule.providePlayerControlViewFactory. The factory holds one Provider per
 * dependency. get() resolves them and passes the values to the static provideMediaRouteController,
 * which null-checks the module's result. create() and the static method let callers build the
 * wiring themselves or skip it. Among the inputs, VideoPlayerStateManager is the type
 * VideoPlayerStateManagerFactory builds, and VideoChaptersAdapter is the type
 * VideoChaptersAdapterFactory builds.
 */
package app.video.di;

import android.content.Context;
import androidx.mediarouter.app.MediaRouteDialogFactory;
import app.playback.core.PlayerControl;
import app.playback.media.MediaBitmapLoader;
import app.pip.PictureInPictureController;
import app.video.player.PlayerViewStrategy;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import player.video.VideoChaptersAdapter;
import video.pip.state.VideoPlayerStateManager;

/**
 * The FragmentScoped scope is recorded as metadata only, and nothing is cached here. The qualifier
 * metadata names ApplicationContext, so the Context input is resolved from the binding that
 * carries that qualifier.
 */
@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class MediaRouteControllerFactory implements Factory<PlayerViewStrategy.Impl> {
  /**
   * Each provider field is final and set once in the constructor, so a factory instance stays tied
   * to one set of dependencies for its lifetime.
   */
  private final Provider<PlayerControl> playbackManagerProvider;

  private final Provider<MediaBitmapLoader> mediaBitmapLoaderProvider;

  private final Provider<PictureInPictureController> pictureInPictureManagerProvider;

  private final Provider<VideoPlayerStateManager> videoPlayerStateManagerProvider;

  /**
   * MediaRouteDialogFactory comes from the androidx MediaRouter library. It is held, like the
   * other inputs, as an unresolved provider.
   */
  private final Provider<MediaRouteDialogFactory> mediaRouteDialogFactoryProvider;

  private final Provider<VideoChaptersAdapter> videoChaptersAdapterProvider;

  private final Provider<Context> contextProvider;

  /**
   * Provider generics are invariant and the seven types are distinct, so passing two providers in
   * swapped positions here or in create() fails to compile.
   */
  public MediaRouteControllerFactory(Provider<PlayerControl> playbackManagerProvider,
      Provider<MediaBitmapLoader> mediaBitmapLoaderProvider,
      Provider<PictureInPictureController> pictureInPictureManagerProvider,
      Provider<VideoPlayerStateManager> videoPlayerStateManagerProvider,
      Provider<MediaRouteDialogFactory> mediaRouteDialogFactoryProvider,
      Provider<VideoChaptersAdapter> videoChaptersAdapterProvider,
      Provider<Context> contextProvider) {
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
    // MediaRouteDialogFactory provider, and then asks the module's providePlayerControlViewFactory for a new value.
    // Nothing is cached here.
    return provideMediaRouteController(playbackManagerProvider.get(), mediaBitmapLoaderProvider.get(), pictureInPictureManagerProvider.get(), videoPlayerStateManagerProvider.get(), mediaRouteDialogFactoryProvider.get(), videoChaptersAdapterProvider.get(), contextProvider.get());
  }

  public static MediaRouteControllerFactory create(Provider<PlayerControl> playbackManagerProvider,
      Provider<MediaBitmapLoader> mediaBitmapLoaderProvider,
      Provider<PictureInPictureController> pictureInPictureManagerProvider,
      Provider<VideoPlayerStateManager> videoPlayerStateManagerProvider,
      Provider<MediaRouteDialogFactory> mediaRouteDialogFactoryProvider,
      Provider<VideoChaptersAdapter> videoChaptersAdapterProvider,
      Provider<Context> contextProvider) {
    // Returns a new factory on each call.
    return new MediaRouteControllerFactory(playbackManagerProvider, mediaBitmapLoaderProvider, pictureInPictureManagerProvider, videoPlayerStateManagerProvider, mediaRouteDialogFactoryProvider, videoChaptersAdapterProvider, contextProvider);
  }

  /**
   * If providePlayerControlViewFactory returns null, checkNotNullFromProvides throws. Otherwise
   * the module's value is returned unchanged.
   */
  public static PlayerViewStrategy.Impl provideMediaRouteController(PlayerControl playbackManager,
      MediaBitmapLoader mediaBitmapLoader,
      PictureInPictureController pictureInPictureManager,
      VideoPlayerStateManager videoPlayerStateManager,
      MediaRouteDialogFactory mediaRouteDialogFactory,
      VideoChaptersAdapter videoChaptersAdapter, Context context) {
    // Arguments reach the module in parameter order, with the Context last. This method can be
    // called directly when all seven values are at hand.
    return Preconditions.checkNotNullFromProvides(VideoPlayerUiModule.INSTANCE.providePlayerControlViewFactory(playbackManager, mediaBitmapLoader, pictureInPictureManager, videoPlayerStateManager, mediaRouteDialogFactory, videoChaptersAdapter, context));
  }
}
