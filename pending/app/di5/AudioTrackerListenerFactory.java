/*
 * Adapts the playback tracker listener into a Lifecycle: get() pulls the listener from its single
 * provider and passes it to PlaybackListenerModule.bindPlaybackTracker through the static helper.
 * Nothing is stored apart from the provider, so repeated get() calls repeat both steps.
 */
package app.di5;

import app.playback.analytics.AudioPlaybackTrackerListener;
import app.scale.Lifecycle;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Yields Lifecycle like the performance, history and queue factories. This one wraps the playback
 * tracker listener, so the compiler would not catch a mix-up between them.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AudioTrackerListenerFactory implements Factory<Lifecycle> {
  private final Provider<AudioPlaybackTrackerListener> audioPlaybackTrackerListenerProvider;

  public AudioTrackerListenerFactory(
      Provider<AudioPlaybackTrackerListener> audioPlaybackTrackerListenerProvider) {
    this.audioPlaybackTrackerListenerProvider = audioPlaybackTrackerListenerProvider;
  }

  @Override
  public Lifecycle get() {
    // Any reuse of the listener depends on the provider passed in, because this call fetches
    // afresh each time.
    return bindPlaybackTracker(audioPlaybackTrackerListenerProvider.get());
  }

  public static AudioTrackerListenerFactory create(
      Provider<AudioPlaybackTrackerListener> audioPlaybackTrackerListenerProvider) {
    return new AudioTrackerListenerFactory(audioPlaybackTrackerListenerProvider);
  }

  public static Lifecycle bindPlaybackTracker(
      AudioPlaybackTrackerListener audioPlaybackTrackerListener) {
    // Callers that already hold a listener can use this static helper directly; it still fails
    // with a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(PlaybackListenerModule.INSTANCE.bindPlaybackTracker(audioPlaybackTrackerListener));
  }
}
