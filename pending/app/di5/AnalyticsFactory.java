/*
 * Builds an AudioRenderer from an AnalyticsFacade, an AudioQualityDetector and UserPreferences by
 * handing them to PlaybackModule.INSTANCE.provideAnalyticsListener. get resolves the three
 * providers and delegates to the static provideInstance, which can also be called directly with
 * ready objects.
 */
package app.di5;

import app.analytics.AnalyticsFacade;
import app.audio.quality.AudioQualityDetector;
import app.preferences.UserPreferences;
import audio.AudioRenderer;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Scope is recorded as Singleton, but nothing is cached in this class; repeated get calls resolve
 * all three providers again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsFactory implements Factory<AudioRenderer> {
  private final Provider<AnalyticsFacade> analyticsServiceProvider;

  private final Provider<AudioQualityDetector> audioFormatDetectorProvider;

  private final Provider<UserPreferences> userStorageProvider;

  public AnalyticsFactory(Provider<AnalyticsFacade> analyticsServiceProvider,
      Provider<AudioQualityDetector> audioFormatDetectorProvider,
      Provider<UserPreferences> userStorageProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.audioFormatDetectorProvider = audioFormatDetectorProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public AudioRenderer get() {
    // Providers are resolved in argument order: facade, then detector, then preferences. A failure
    // in an earlier provider keeps the later ones from running.
    return provideInstance(analyticsServiceProvider.get(), audioFormatDetectorProvider.get(), userStorageProvider.get());
  }

  public static AnalyticsFactory create(Provider<AnalyticsFacade> analyticsServiceProvider,
      Provider<AudioQualityDetector> audioFormatDetectorProvider,
      Provider<UserPreferences> userStorageProvider) {
    return new AnalyticsFactory(analyticsServiceProvider, audioFormatDetectorProvider, userStorageProvider);
  }

  public static AudioRenderer provideInstance(AnalyticsFacade analyticsService,
      AudioQualityDetector audioFormatDetector,
      UserPreferences userStorage) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null renderer.
    return Preconditions.checkNotNullFromProvides(PlaybackModule.INSTANCE.provideAnalyticsListener(analyticsService, audioFormatDetector, userStorage));
  }
}
