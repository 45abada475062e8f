/*
 * Assembles the AudioPerformanceMonitor binding from a PlayerControl, a PerformanceMonitor and an
 * AudioQualityDetector. get() fetches these from the stored providers and passes them to
 * PerformanceModule's providePerformanceMonitor. AudioQualityDetector is the same type that
 * AudioFormatDetectorFactory supplies. Each create() call builds a new factory, because the
 * factory carries provider references.
 */
package app.di4;

import app.audio.quality.AudioQualityDetector;
import app.playback.analytics.AudioPerformanceMonitor;
import app.playback.core.PlayerControl;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import app.monitoring.PerformanceMonitor;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AudioPerformanceMonitorFactory implements Factory<AudioPerformanceMonitor> {
  private final Provider<PlayerControl> playbackManagerProvider;

  private final Provider<PerformanceMonitor> performanceMonitorProvider;

  private final Provider<AudioQualityDetector> audioFormatDetectorProvider;

  public AudioPerformanceMonitorFactory(Provider<PlayerControl> playbackManagerProvider,
      Provider<PerformanceMonitor> performanceMonitorProvider, Provider<AudioQualityDetector> audioFormatDetectorProvider) {
    this.playbackManagerProvider = playbackManagerProvider;
    this.performanceMonitorProvider = performanceMonitorProvider;
    this.audioFormatDetectorProvider = audioFormatDetectorProvider;
  }

  @Override
  public AudioPerformanceMonitor get() {
    // Each get() fetches fresh values from all three providers and calls the module again. This
    // factory keeps no result, so reuse of one monitor has to come from the Singleton scope
    // applied around it.
    return provideInstance(playbackManagerProvider.get(), performanceMonitorProvider.get(), audioFormatDetectorProvider.get());
  }

  public static AudioPerformanceMonitorFactory create(Provider<PlayerControl> playbackManagerProvider,
      Provider<PerformanceMonitor> performanceMonitorProvider, Provider<AudioQualityDetector> audioFormatDetectorProvider) {
    return new AudioPerformanceMonitorFactory(playbackManagerProvider, performanceMonitorProvider, audioFormatDetectorProvider);
  }

  public static AudioPerformanceMonitor provideInstance(PlayerControl playbackManager,
      PerformanceMonitor performanceMonitor, AudioQualityDetector audioFormatDetector) {
    // A null from providePerformanceMonitor surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(PerformanceModule.INSTANCE.providePerformanceMonitor(playbackManager, performanceMonitor, audioFormatDetector));
  }
}
