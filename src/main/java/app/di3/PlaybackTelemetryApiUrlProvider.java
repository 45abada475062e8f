/*
 * Provides the string qualified as PlaybackTelemetryTrackerApiUrl, read from
 * ConfigModule.getPlaybackAnalyticsUrl, through one shared factory with no dependencies.
 */
package app.di3;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.playbacktracker.di.PlaybackTelemetryTrackerApiUrl")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlaybackTelemetryApiUrlProvider implements Factory<String> {
  @Override
  public String get() {
    return providePlaybackTelemetryApiUrl();
  }

  public static PlaybackTelemetryApiUrlProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String providePlaybackTelemetryApiUrl() {
    // PlaybackTrackerApiUrlProvider reads the same getPlaybackAnalyticsUrl, so both qualified URLs
    // hold the same string; a null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(ConfigModule.INSTANCE.getPlaybackAnalyticsUrl());
  }

  private static final class InstanceHolder {
    private static final PlaybackTelemetryApiUrlProvider INSTANCE = new PlaybackTelemetryApiUrlProvider();
  }
}
