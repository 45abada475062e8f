/*
 * Builds the ActiveContainerProvider by fetching player control, the container cache and the media
 * item converter from their providers and passing them, in that order, to
 * ContentPlaybackModule.provideContentManager. The fields hold only providers, and get resolves
 * all three on every call without keeping the result.
 */
package app.di5;

import app.account.AccessibleContainersCache;
import app.playback.core.PlayerControl;
import app.playback.media.MediaItemConverter;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import playback.wrapper.ActiveContainerProvider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MediaItemSourceFactory implements Factory<ActiveContainerProvider> {
  private final Provider<PlayerControl> playbackManagerProvider;

  /**
   * Named for permissions but typed AccessibleContainersCache. It reaches the module as
   * valdaRel.
   */
  private final Provider<AccessibleContainersCache> valdaRelProvider;

  private final Provider<MediaItemConverter> mediaItemConverterProvider;

  public MediaItemSourceFactory(Provider<PlayerControl> playbackManagerProvider,
      Provider<AccessibleContainersCache> valdaRelProvider,
      Provider<MediaItemConverter> mediaItemConverterProvider) {
    this.playbackManagerProvider = playbackManagerProvider;
    this.valdaRelProvider = valdaRelProvider;
    this.mediaItemConverterProvider = mediaItemConverterProvider;
  }

  @Override
  public ActiveContainerProvider get() {
    // Java evaluates the arguments left to right, so player control is requested before the cache
    // and the converter.
    return provideContentManager(playbackManagerProvider.get(), valdaRelProvider.get(), mediaItemConverterProvider.get());
  }

  public static MediaItemSourceFactory create(Provider<PlayerControl> playbackManagerProvider,
      Provider<AccessibleContainersCache> valdaRelProvider,
      Provider<MediaItemConverter> mediaItemConverterProvider) {
    return new MediaItemSourceFactory(playbackManagerProvider, valdaRelProvider, mediaItemConverterProvider);
  }

  /**
   * Static so callers holding the three objects can skip the providers; a null from the module
   * ends in NullPointerException rather than a null ActiveContainerProvider.
   */
  public static ActiveContainerProvider provideContentManager(PlayerControl playbackManager,
      AccessibleContainersCache valdaRel, MediaItemConverter mediaItemConverter) {
    return Preconditions.checkNotNullFromProvides(ContentPlaybackModule.INSTANCE.provideContentManager(playbackManager, valdaRel, mediaItemConverter));
  }
}
