package app.di3;

import app.lifecycle.ActivityLifecycleTracker;
import app.playback4.WarningPresenter;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Exposes the ActivityLifecycleTracker as a WarningPresenter through
 * LifecycleModule.provideActivityLifecycle, with the result passed through p_2.f.
 */
@s_2("javax.inject.Singleton")
@r_2
@e_2
public final class ActivityLifecycleTrackerFactory implements h_2<WarningPresenter> {
  private final c_2<ActivityLifecycleTracker> activityLifecycleProvider;

  public ActivityLifecycleTrackerFactory(
      c_2<ActivityLifecycleTracker> activityLifecycleProvider) {
    this.activityLifecycleProvider = activityLifecycleProvider;
  }

  @Override
  public WarningPresenter get() {
    // The tracker is resolved on every call. No instance is kept here.
    return provideActivityLifecycleTracker(activityLifecycleProvider.get());
  }

  public static ActivityLifecycleTrackerFactory create(
      c_2<ActivityLifecycleTracker> activityLifecycleProvider) {
    return new ActivityLifecycleTrackerFactory(activityLifecycleProvider);
  }

  public static WarningPresenter provideActivityLifecycleTracker(
      ActivityLifecycleTracker activityLifecycle) {
    return Preconditions.checkNotNullFromProvides(LifecycleModule.INSTANCE.provideActivityLifecycle(activityLifecycle));
  }
}
