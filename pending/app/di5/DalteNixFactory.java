/*
 * Produces a PlaybackConcurrencyHelper from four dependencies, a DalteNixWrapper, an
 * AnalyticsFacade, a PlayerControl and an AudioQualityDetector. They are passed in that order to
 * DalteNixModule.INSTANCE.provideConcurrencyHelper. get resolves each provider on every call.
 * provideInstance performs the module call and the non-null check, and it can be used on its own
 * when the dependencies are already at hand.
 */
package app.di5;

import app.DalteNixWrapper;
import app.analytics.AnalyticsFacade;
import app.audio.quality.AudioQualityDetector;
import app.playback.core.PlayerControl;
import app.playback.media.PlaybackConcurrencyHelper;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Singleton here is scope metadata only; this factory holds no instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DalteNixFactory implements Factory<PlaybackConcurrencyHelper> {
  private final Provider<DalteNixWrapper> dalteNixWrapperProvider;

  private final Provider<AnalyticsFacade> analyticsServiceProvider;

  private final Provider<PlayerControl> playbackManagerProvider;

  private final Provider<AudioQualityDetector> audioFormatDetectorProvider;

  public DalteNixFactory(
      Provider<DalteNixWrapper> dalteNixWrapperProvider,
      Provider<AnalyticsFacade> analyticsServiceProvider,
      Provider<PlayerControl> playbackManagerProvider,
      Provider<AudioQualityDetector> audioFormatDetectorProvider) {
    this.dalteNixWrapperProvider = dalteNixWrapperProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.audioFormatDetectorProvider = audioFormatDetectorProvider;
  }

  @Override
  public PlaybackConcurrencyHelper get() {
    // The arguments follow provideInstance's parameter order and are resolved left to right,
    // starting with the wrapper.
    return provideInstance(dalteNixWrapperProvider.get(), analyticsServiceProvider.get(), playbackManagerProvider.get(), audioFormatDetectorProvider.get());
  }

  public static DalteNixFactory create(
      Provider<DalteNixWrapper> dalteNixWrapperProvider,
      Provider<AnalyticsFacade> analyticsServiceProvider,
      Provider<PlayerControl> playbackManagerProvider,
      Provider<AudioQualityDetector> audioFormatDetectorProvider) {
    return new DalteNixFactory(dalteNixWrapperProvider, analyticsServiceProvider, playbackManagerProvider, audioFormatDetectorProvider);
  }

  public static PlaybackConcurrencyHelper provideInstance(
      DalteNixWrapper dalteNixWrapper,
      AnalyticsFacade analyticsService,
      PlayerControl playbackManager,
      AudioQualityDetector audioFormatDetector) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so the
    // helper handed out is never null.
    return Preconditions.checkNotNullFromProvides(DalteNixModule.INSTANCE.provideConcurrencyHelper(dalteNixWrapper, analyticsService, playbackManager, audioFormatDetector));
  }
}
