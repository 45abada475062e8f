/*
 * Supplies a MetadataProvider by resolving an ActivityLifecycleTracker and a PlayerControl and
 * passing both to PlaybackModule.INSTANCE.provideActivityLifecycleTracker. The instance get path
 * and the static provideInstance path share one construction step, so both get the same null
 * check.
 */
package app.di5;

import app.lifecycle.ActivityLifecycleTracker;
import app.playback.core.PlayerControl;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import app.playback8.MetadataProvider;

/**
 * The Singleton scope is only recorded here; get itself keeps no instance, so each call asks the
 * module for a new result.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ActivityLifecycleFactory implements Factory<MetadataProvider> {
  private final Provider<ActivityLifecycleTracker> activityLifecycleProvider;

  private final Provider<PlayerControl> playbackManagerProvider;

  public ActivityLifecycleFactory(
      Provider<ActivityLifecycleTracker> activityLifecycleProvider,
      Provider<PlayerControl> playbackManagerProvider) {
    this.activityLifecycleProvider = activityLifecycleProvider;
    this.playbackManagerProvider = playbackManagerProvider;
  }

  @Override
  public MetadataProvider get() {
    // Java evaluates arguments left to right, so the tracker provider is resolved before the
    // player control provider.
    return provideInstance(activityLifecycleProvider.get(), playbackManagerProvider.get());
  }

  public static ActivityLifecycleFactory create(
      Provider<ActivityLifecycleTracker> activityLifecycleProvider,
      Provider<PlayerControl> playbackManagerProvider) {
    return new ActivityLifecycleFactory(activityLifecycleProvider, playbackManagerProvider);
  }

  public static MetadataProvider provideInstance(
      ActivityLifecycleTracker activityLifecycle,
      PlayerControl playbackManager) {
    return Preconditions.checkNotNullFromProvides(PlaybackModule.INSTANCE.provideActivityLifecycleTracker(activityLifecycle, playbackManager));
  }
}
