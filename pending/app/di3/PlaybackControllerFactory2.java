/*
 * Supplies the activity-scoped PlaybackManagerWrapper by feeding six dependencies into
 * PlaybackModule.providePlaybackController. get() resolves a PlayerControl, a MediaItemConverter,
 * an ActiveContainerProvider, a PlaybackConcurrencyHelper, an OfflineLibraryManager and the
 * Activity, in that order, then rejects a null wrapper. Nothing is cached here: every get() builds
 * through the module again, and create() only stores the providers without resolving them.
 */
package app.di3;

import android.app.Activity;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import app.playback.media.MediaItemConverter;
import app.playback.media.PlaybackConcurrencyHelper;
import net.bravatec.livephish.core.OfflineLibraryManager;
import playback.wrapper.ActiveContainerProvider;
import playback.wrapper.PlaybackManagerWrapper;
import app.playback.core.PlayerControl;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlaybackControllerFactory2 implements Factory<PlaybackManagerWrapper> {
  // Yields the PlayerControl that becomes the module's first argument.
  private final Provider<PlayerControl> playbackManagerProvider;

  private final Provider<MediaItemConverter> mediaItemConverterProvider;

  // A javax Provider whose product is itself an ActiveContainerProvider; only that product, not
  // this wrapper, reaches the module.
  private final Provider<ActiveContainerProvider> activeContainerProvider;

  private final Provider<PlaybackConcurrencyHelper> concurrencyHelperProvider;

  // Yields the OfflineLibraryManager passed as the module's fifth argument.
  private final Provider<OfflineLibraryManager> localPlaylistsControllerProvider;

  private final Provider<Activity> activityProvider;

  public PlaybackControllerFactory2(Provider<PlayerControl> playbackManagerProvider,
      Provider<MediaItemConverter> mediaItemConverterProvider,
      Provider<ActiveContainerProvider> activeContainerProvider,
      Provider<PlaybackConcurrencyHelper> concurrencyHelperProvider,
      Provider<OfflineLibraryManager> localPlaylistsControllerProvider,
      Provider<Activity> activityProvider) {
    this.playbackManagerProvider = playbackManagerProvider;
    this.mediaItemConverterProvider = mediaItemConverterProvider;
    this.activeContainerProvider = activeContainerProvider;
    this.concurrencyHelperProvider = concurrencyHelperProvider;
    this.localPlaylistsControllerProvider = localPlaylistsControllerProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public PlaybackManagerWrapper get() {
    // Each provider is asked once per get(), in parameter order, and the six results go straight
    // into the static provide method below.
    return providePlaybackController(playbackManagerProvider.get(), mediaItemConverterProvider.get(), activeContainerProvider.get(), concurrencyHelperProvider.get(), localPlaylistsControllerProvider.get(), activityProvider.get());
  }

  // Returns a new factory on every call; the providers are only stored, so no dependency is built
  // until get() runs.
  public static PlaybackControllerFactory2 create(Provider<PlayerControl> playbackManagerProvider,
      Provider<MediaItemConverter> mediaItemConverterProvider,
      Provider<ActiveContainerProvider> activeContainerProvider,
      Provider<PlaybackConcurrencyHelper> concurrencyHelperProvider,
      Provider<OfflineLibraryManager> localPlaylistsControllerProvider,
      Provider<Activity> activityProvider) {
    return new PlaybackControllerFactory2(playbackManagerProvider, mediaItemConverterProvider, activeContainerProvider, concurrencyHelperProvider, localPlaylistsControllerProvider, activityProvider);
  }

  public static PlaybackManagerWrapper providePlaybackController(PlayerControl playbackManager,
      MediaItemConverter mediaItemConverter, ActiveContainerProvider activeContainerProvider,
      PlaybackConcurrencyHelper concurrencyHelper,
      OfflineLibraryManager localPlaylistsController, Activity activity) {
    // Here activeContainerProvider is the resolved ActiveContainerProvider instance, not a javax
    // Provider. A null from the module raises NullPointerException instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(PlaybackModule.INSTANCE.providePlaybackController(playbackManager, mediaItemConverter, activeContainerProvider, concurrencyHelper, localPlaylistsController, activity));
  }
}
