/*
 * Produces the activity-scoped ActivityDelegate by passing an Activity, a Context and an
 * AnalyticsDelegate to ActivityDelegateModule.provideActivityHelper. The third input is the same
 * type AnalyticsDelegateFactory produces, and get() resolves it before the module runs, so that
 * delegate has to be buildable first.
 */
package app.di3;

import android.app.Activity;
import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import delegate.ActivityDelegate;
import delegate.ActivityDelegate.AnalyticsDelegate;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlaybackDelegateFactory implements Factory<ActivityDelegate> {
  private final Provider<Activity> activityProvider;

  private final Provider<Context> contextProvider;

  // Resolved on each get() ahead of the module call, so an exception while building the analytics
  // delegate surfaces from this factory's get().
  private final Provider<AnalyticsDelegate> delegateProvider;

  public PlaybackDelegateFactory(Provider<Activity> activityProvider,
      Provider<Context> contextProvider, Provider<AnalyticsDelegate> delegateProvider) {
    this.activityProvider = activityProvider;
    this.contextProvider = contextProvider;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public ActivityDelegate get() {
    return providePlaybackDelegate(activityProvider.get(), contextProvider.get(), delegateProvider.get());
  }

  public static PlaybackDelegateFactory create(Provider<Activity> activityProvider,
      Provider<Context> contextProvider, Provider<AnalyticsDelegate> delegateProvider) {
    return new PlaybackDelegateFactory(activityProvider, contextProvider, delegateProvider);
  }

  public static ActivityDelegate providePlaybackDelegate(Activity activity, Context context,
      AnalyticsDelegate delegate) {
    // The module method called is provideActivityHelper, not provideActivityDelegate; a null
    // result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(ActivityDelegateModule.INSTANCE.provideActivityHelper(activity, context, delegate));
  }
}
