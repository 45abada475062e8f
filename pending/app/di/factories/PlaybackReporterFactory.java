/*
 * Builds the MediaSessionHandler binding from three collaborators: a PlaybackListener, a
 * SwitchingTrackerInterface and a CastController. get() reads each provider in that order, and
 * StreamingModule.provideAudioAnalyticsTracker assembles the handler. The factory keeps no state
 * beyond the three providers and asks the module for a new handler on every call.
 */
package app.di.factories;

import app.cast.CastController;
import app.playback.state.SwitchingTrackerInterface;
import app.playback8.PlaybackListener;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import media.session.MediaSessionHandler;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PlaybackReporterFactory implements Factory<MediaSessionHandler> {
  /**
   * The three providers are positional in the constructor, create() and providePlaybackReporter.
   * Because their types all differ, reordering them shows up as a compile error rather than a
   * miswired graph.
   */
  private final Provider<PlaybackListener> playbackAnalyticsTrackerProvider;

  private final Provider<SwitchingTrackerInterface> audioPlaybackTrackerProvider;

  private final Provider<CastController> castSessionManagerProvider;

  public PlaybackReporterFactory(
      Provider<PlaybackListener> playbackAnalyticsTrackerProvider,
      Provider<SwitchingTrackerInterface> audioPlaybackTrackerProvider,
      Provider<CastController> castSessionManagerProvider) {
    this.playbackAnalyticsTrackerProvider = playbackAnalyticsTrackerProvider;
    this.audioPlaybackTrackerProvider = audioPlaybackTrackerProvider;
    this.castSessionManagerProvider = castSessionManagerProvider;
  }

  @Override
  public MediaSessionHandler get() {
    return providePlaybackReporter(playbackAnalyticsTrackerProvider.get(), audioPlaybackTrackerProvider.get(), castSessionManagerProvider.get());
  }

  public static PlaybackReporterFactory create(
      Provider<PlaybackListener> playbackAnalyticsTrackerProvider,
      Provider<SwitchingTrackerInterface> audioPlaybackTrackerProvider,
      Provider<CastController> castSessionManagerProvider) {
    return new PlaybackReporterFactory(playbackAnalyticsTrackerProvider, audioPlaybackTrackerProvider, castSessionManagerProvider);
  }

  public static MediaSessionHandler providePlaybackReporter(
      PlaybackListener playbackAnalyticsTracker, SwitchingTrackerInterface audioPlaybackTracker,
      CastController castSessionManager) {
    // A null handler from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(StreamingModule.INSTANCE.provideAudioAnalyticsTracker(playbackAnalyticsTracker, audioPlaybackTracker, castSessionManager));
  }
}
