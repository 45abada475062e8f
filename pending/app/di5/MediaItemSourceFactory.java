package app.di5;

import app.account.AccessibleContainersCache;
import app.playback.core.PlayerControl;
import app.playback.media.MediaItemConverter;
import jr.e_2;
import jr.h_2;
import jr.p_2;
import jr.r_2;
import jr.s_2;
import mt.c_2;
import playback.wrapper.ActiveContainerProvider;

/**
 * Supplies ActiveContainerProvider through ContentPlaybackModule. Its inputs are player control,
 * the accessible-containers cache and a media item converter.
 */
@s_2("javax.inject.Singleton")
@r_2
@e_2
public final class MediaItemSourceFactory implements h_2<ActiveContainerProvider> {
  private final c_2<PlayerControl> playbackManagerProvider;

  /**
   * Named for permissions but typed AccessibleContainersCache. It reaches the module as
   * valdaRel.
   */
  private final c_2<AccessibleContainersCache> valdaRelProvider;

  private final c_2<MediaItemConverter> mediaItemConverterProvider;

  public MediaItemSourceFactory(c_2<PlayerControl> playbackManagerProvider,
      c_2<AccessibleContainersCache> valdaRelProvider,
      c_2<MediaItemConverter> mediaItemConverterProvider) {
    this.playbackManagerProvider = playbackManagerProvider;
    this.valdaRelProvider = valdaRelProvider;
    this.mediaItemConverterProvider = mediaItemConverterProvider;
  }

  @Override
  public ActiveContainerProvider get() {
    // Nothing is kept between calls. Each call asks all three providers again and rebuilds through
    // the module.
    return provideContentManager(playbackManagerProvider.get(), valdaRelProvider.get(), mediaItemConverterProvider.get());
  }

  public static MediaItemSourceFactory create(c_2<PlayerControl> playbackManagerProvider,
      c_2<AccessibleContainersCache> valdaRelProvider,
      c_2<MediaItemConverter> mediaItemConverterProvider) {
    return new MediaItemSourceFactory(playbackManagerProvider, valdaRelProvider, mediaItemConverterProvider);
  }

  public static ActiveContainerProvider provideContentManager(PlayerControl playbackManager,
      AccessibleContainersCache valdaRel, MediaItemConverter mediaItemConverter) {
    return p_2.f(ContentPlaybackModule.INSTANCE.provideContentManager(playbackManager, valdaRel, mediaItemConverter));
  }
}
