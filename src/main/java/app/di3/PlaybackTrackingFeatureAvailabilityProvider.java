/*
 * Answers whether playback tracking is available, bound as a Boolean under its own qualifier. The
 * value is read from ConfigModule on every get() call, so callers see whatever the config reports
 * at that moment; one shared instance serves all create() calls.
 */
package app.di3;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Availability follows ConfigModule.isLoggingEnabled(). The primitive is boxed to Boolean in get()
 * and is not passed through Preconditions.checkNotNullFromProvides.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.analytics.di.qualifier.AmplitudePlaybackTrackingFeatureAvailability")
@DaggerGenerated
public final class PlaybackTrackingFeatureAvailabilityProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideAmplitudePlaybackTrackingFeatureAvailability();
  }

  public static PlaybackTrackingFeatureAvailabilityProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideAmplitudePlaybackTrackingFeatureAvailability() {
    // A primitive cannot be null, so no null check is needed here.
    return ConfigModule.INSTANCE.isLoggingEnabled();
  }

  private static final class InstanceHolder {
    private static final PlaybackTrackingFeatureAvailabilityProvider INSTANCE = new PlaybackTrackingFeatureAvailabilityProvider();
  }
}
