/*
 * Exposes an ActivityLifecycleTracker under the WarningPresenter type by passing it to
 * LifecycleModule.provideActivityLifecycle. get() obtains the tracker from its provider on each
 * call and delegates to the static provideActivityLifecycleTracker, so code that asks for a
 * WarningPresenter receives whatever the module returns for that tracker.
 */
package app.di3;

import app.lifecycle.ActivityLifecycleTracker;
import app.lifecycle.LifecycleModule;
import app.playback4.WarningPresenter;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Exposes the ActivityLifecycleTracker as a WarningPresenter through
 * LifecycleModule.provideActivityLifecycle, with the result passed through Preconditions.f.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ActivityLifecycleTrackerFactory implements Factory<WarningPresenter> {
  private final Provider<ActivityLifecycleTracker> activityLifecycleProvider;

  public ActivityLifecycleTrackerFactory(
      Provider<ActivityLifecycleTracker> activityLifecycleProvider) {
    this.activityLifecycleProvider = activityLifecycleProvider;
  }

  @Override
  public WarningPresenter get() {
    // No result is cached here.
    return provideActivityLifecycleTracker(activityLifecycleProvider.get());
  }

  public static ActivityLifecycleTrackerFactory create(
      Provider<ActivityLifecycleTracker> activityLifecycleProvider) {
    return new ActivityLifecycleTrackerFactory(activityLifecycleProvider);
  }

  public static WarningPresenter provideActivityLifecycleTracker(
      ActivityLifecycleTracker activityLifecycle) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // WarningPresenter handed out is never null.
    return Preconditions.checkNotNullFromProvides(LifecycleModule.INSTANCE.provideActivityLifecycle(activityLifecycle));
  }
}
