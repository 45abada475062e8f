package app.di5;

import app.playback.analytics.AudioPerformanceMonitor;
import app.scale.Lifecycle;
import jr.e_2;
import jr.h_2;
import jr.p_2;
import jr.r_2;
import jr.s_2;
import mt.c_2;

/**
 * One of several factories here that yield Lifecycle. This one's value comes from the audio
 * performance monitor, so the type alone does not tell them apart.
 */
@s_2("javax.inject.Singleton")
@r_2
@e_2
public final class AudioPerformanceListenerFactory implements h_2<Lifecycle> {
  private final c_2<AudioPerformanceMonitor> audioPerformanceMonitorProvider;

  public AudioPerformanceListenerFactory(
      c_2<AudioPerformanceMonitor> audioPerformanceMonitorProvider) {
    this.audioPerformanceMonitorProvider = audioPerformanceMonitorProvider;
  }

  @Override
  public Lifecycle get() {
    return bindPerformanceMonitor(audioPerformanceMonitorProvider.get());
  }

  public static AudioPerformanceListenerFactory create(
      c_2<AudioPerformanceMonitor> audioPerformanceMonitorProvider) {
    return new AudioPerformanceListenerFactory(audioPerformanceMonitorProvider);
  }

  public static Lifecycle bindPerformanceMonitor(
      AudioPerformanceMonitor audioPerformanceMonitor) {
    return p_2.f(PlaybackListenerModule.INSTANCE.bindPerformanceMonitor(audioPerformanceMonitor));
  }
}
