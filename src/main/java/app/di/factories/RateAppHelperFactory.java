/*
 * Supplies LifecycleFragmentHost for an activity scope by giving the current Activity to
 * RateAppModule.provideLifecycleFragmentHost and returning the checked result.
 */
package app.di.factories;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import rateapp.LifecycleFragmentHost;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class RateAppHelperFactory implements Factory<LifecycleFragmentHost> {
  /**
   * The Activity binding ties this factory to a component where an Activity is bound, matching the
   * ActivityScoped scope named in the metadata.
   */
  private final Provider<Activity> activityProvider;

  public RateAppHelperFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleFragmentHost get() {
    return provideRateAppHelper(activityProvider.get());
  }

  public static RateAppHelperFactory create(Provider<Activity> activityProvider) {
    return new RateAppHelperFactory(activityProvider);
  }

  public static LifecycleFragmentHost provideRateAppHelper(Activity activity) {
    return Preconditions.checkNotNullFromProvides(RateAppModule.INSTANCE.provideLifecycleFragmentHost(activity));
  }
}
