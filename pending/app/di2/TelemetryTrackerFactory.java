/*
 * Produces the SwitchingTrackerInterface binding from five inputs: the PlaybackDatabase, a
 * PlaybackService, a TextProvider, an app name string and an upload interval in minutes. get()
 * resolves the providers in argument order and passes the values to the module's
 * provideAnalyticsTracker, turning a null result into a NullPointerException. The two recorded
 * qualifier names are what select the String and Integer inputs among other bindings of those
 * plain types. The PlaybackService it needs is the type UploadServiceFactory supplies.
 */
package app.di2;

import app.api.PlaybackService;
import app.playback.state.SwitchingTrackerInterface;
import core.TextProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import net.bravatec.playbacktracker.db.PlaybackDatabase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "net.bravatec.app_common.di.qualifier.AppName",
    "net.bravatec.playbacktracker.di.PlaybackTrackerUploadIntervalMinutes"
})
@DaggerGenerated
public final class TelemetryTrackerFactory implements Factory<SwitchingTrackerInterface> {
  private final Provider<PlaybackDatabase> playbackDbProvider;

  // This provider supplies a PlaybackService, the type UploadServiceFactory provides.
  private final Provider<PlaybackService> trackingServiceProvider;

  private final Provider<TextProvider> userIdProvider;

  private final Provider<String> appNameProvider;

  private final Provider<Integer> uploadIntervalMinutesProvider;

  public TelemetryTrackerFactory(Provider<PlaybackDatabase> playbackDbProvider,
      Provider<PlaybackService> trackingServiceProvider, Provider<TextProvider> userIdProvider,
      Provider<String> appNameProvider, Provider<Integer> uploadIntervalMinutesProvider) {
    this.playbackDbProvider = playbackDbProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.userIdProvider = userIdProvider;
    this.appNameProvider = appNameProvider;
    this.uploadIntervalMinutesProvider = uploadIntervalMinutesProvider;
  }

  @Override
  public SwitchingTrackerInterface get() {
    // The Integer from uploadIntervalMinutesProvider is unboxed into provideTelemetryTracker's int
    // parameter, so a null there throws NullPointerException before the module is reached. A
    // provider returning 15, for example, passes 15 through unchanged.
    return provideTelemetryTracker(playbackDbProvider.get(), trackingServiceProvider.get(), userIdProvider.get(), appNameProvider.get(), uploadIntervalMinutesProvider.get());
  }

  public static TelemetryTrackerFactory create(Provider<PlaybackDatabase> playbackDbProvider,
      Provider<PlaybackService> trackingServiceProvider, Provider<TextProvider> userIdProvider,
      Provider<String> appNameProvider, Provider<Integer> uploadIntervalMinutesProvider) {
    return new TelemetryTrackerFactory(playbackDbProvider, trackingServiceProvider, userIdProvider, appNameProvider, uploadIntervalMinutesProvider);
  }

  public static SwitchingTrackerInterface provideTelemetryTracker(PlaybackDatabase playbackDb,
      PlaybackService trackingService, TextProvider userIdProvider, String appName,
      int uploadIntervalMinutes) {
    return Preconditions.checkNotNullFromProvides(PlaybackTrackerModule2.INSTANCE.provideAnalyticsTracker(playbackDb, trackingService, userIdProvider, appName, uploadIntervalMinutes));
  }
}
