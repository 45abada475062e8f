/*
 * Turns the audio performance monitor into a Lifecycle by passing it to
 * PlaybackListenerModule.bindPerformanceMonitor: get() fetches the monitor from its provider and
 * delegates to the static method. The class holds only the provider, so every get() call fetches
 * and binds anew.
 */
package app.di5;

import app.playback.analytics.AudioPerformanceMonitor;
import app.scale.Lifecycle;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * One of several factories here that yield Lifecycle. This one's value comes from the audio
 * performance monitor, so the type alone does not tell them apart.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AudioPerformanceListenerFactory implements Factory<Lifecycle> {
  private final Provider<AudioPerformanceMonitor> audioPerformanceMonitorProvider;

  public AudioPerformanceListenerFactory(
      Provider<AudioPerformanceMonitor> audioPerformanceMonitorProvider) {
    this.audioPerformanceMonitorProvider = audioPerformanceMonitorProvider;
  }

  @Override
  public Lifecycle get() {
    // The monitor is fetched before the module is called, so any failure in building it surfaces
    // from this line.
    return bindPerformanceMonitor(audioPerformanceMonitorProvider.get());
  }

  public static AudioPerformanceListenerFactory create(
      Provider<AudioPerformanceMonitor> audioPerformanceMonitorProvider) {
    return new AudioPerformanceListenerFactory(audioPerformanceMonitorProvider);
  }

  public static Lifecycle bindPerformanceMonitor(
      AudioPerformanceMonitor audioPerformanceMonitor) {
    // A null return from the module is rejected here with a NullPointerException instead of being
    // handed to callers as a Lifecycle.
    return Preconditions.checkNotNullFromProvides(PlaybackListenerModule.INSTANCE.bindPerformanceMonitor(audioPerformanceMonitor));
  }
}
