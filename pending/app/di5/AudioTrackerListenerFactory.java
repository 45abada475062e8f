package app.di5;

import app.playback.analytics.AudioPlaybackTrackerListener;
import app.scale.Lifecycle;
import jr.e_2;
import jr.h_2;
import jr.p_2;
import jr.r_2;
import jr.s_2;
import mt.c_2;

/**
 * Yields Lifecycle like the performance, history and queue factories. This one wraps the playback
 * tracker listener, so the compiler would not catch a mix-up between them.
 */
@s_2("javax.inject.Singleton")
@r_2
@e_2
public final class AudioTrackerListenerFactory implements h_2<Lifecycle> {
  private final c_2<AudioPlaybackTrackerListener> audioPlaybackTrackerListenerProvider;

  public AudioTrackerListenerFactory(
      c_2<AudioPlaybackTrackerListener> audioPlaybackTrackerListenerProvider) {
    this.audioPlaybackTrackerListenerProvider = audioPlaybackTrackerListenerProvider;
  }

  @Override
  public Lifecycle get() {
    return bindPlaybackTracker(audioPlaybackTrackerListenerProvider.get());
  }

  public static AudioTrackerListenerFactory create(
      c_2<AudioPlaybackTrackerListener> audioPlaybackTrackerListenerProvider) {
    return new AudioTrackerListenerFactory(audioPlaybackTrackerListenerProvider);
  }

  public static Lifecycle bindPlaybackTracker(
      AudioPlaybackTrackerListener audioPlaybackTrackerListener) {
    return p_2.f(PlaybackListenerModule.INSTANCE.bindPlaybackTracker(audioPlaybackTrackerListener));
  }
}
