/*
 * Provides the string qualified as PlaybackTrackerApiUrl from
 * ConfigModule.getPlaybackAnalyticsUrl, with no dependencies and one shared factory instance.
 */
package app.di3;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.playbacktracker.di.PlaybackTrackerApiUrl")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlaybackTrackerApiUrlProvider implements Factory<String> {
  @Override
  public String get() {
    return providePlaybackTrackerApiUrl();
  }

  public static PlaybackTrackerApiUrlProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String providePlaybackTrackerApiUrl() {
    // Shares its source with PlaybackTelemetryApiUrlProvider, so a change to
    // getPlaybackAnalyticsUrl changes both bindings; null is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(ConfigModule.INSTANCE.getPlaybackAnalyticsUrl());
  }

  private static final class InstanceHolder {
    private static final PlaybackTrackerApiUrlProvider INSTANCE = new PlaybackTrackerApiUrlProvider();
  }
}
