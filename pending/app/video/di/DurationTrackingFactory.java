/*
 * Dagger factory that yields a PlaybackDurationTracker from PlaybackTrackingModule.INSTANCE. get
 * and the static provideDurationTracking make the same module call, and create hands out one
 * shared factory.
 */
package app.video.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import ui.video.tracking.PlaybackDurationTracker;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DurationTrackingFactory implements Factory<PlaybackDurationTracker> {
  @Override
  public PlaybackDurationTracker get() {
    // No caching happens here; each call asks the module again.
    return provideDurationTracking();
  }

  public static DurationTrackingFactory create() {
    // InstanceHolder is initialized on first use, so the single factory is built once under the
    // JVM's class-initialization locking.
    return InstanceHolder.INSTANCE;
  }

  public static PlaybackDurationTracker provideDurationTracking() {
    // Throws if the module returns null, so callers never get null.
    return Preconditions.checkNotNullFromProvides(PlaybackTrackingModule.INSTANCE.provideDurationPlaybackTracking());
  }

  private static final class InstanceHolder {
    private static final DurationTrackingFactory INSTANCE = new DurationTrackingFactory();
  }
}
