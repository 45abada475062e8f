/*
 * Builds the activity-scoped AnalyticsDelegate: get() pulls an Activity, a Context and an
 * AnalyticsFacade from their providers and hands them to
 * ActivityDelegateModule.provideActivityDelegate, rejecting a null result. The factory keeps no
 * instance of its own, so each get() asks the module again, and the scope and qualifier
 * annotations are only metadata read by the component.
 */
package app.di3;

import app.analytics.AnalyticsFacade;
import android.app.Activity;
import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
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
public final class AnalyticsDelegateFactory implements Factory<AnalyticsDelegate> {
  private final Provider<Activity> activityProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsFacade> analyticsServiceProvider;

  public AnalyticsDelegateFactory(Provider<Activity> activityProvider,
      Provider<Context> contextProvider, Provider<AnalyticsFacade> analyticsServiceProvider) {
    this.activityProvider = activityProvider;
    this.contextProvider = contextProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public AnalyticsDelegate get() {
    // Java evaluates the arguments left to right, so the Activity provider is resolved first, and
    // a provider that throws stops the call before the module runs.
    return provideAnalyticsDelegate(activityProvider.get(), contextProvider.get(), analyticsServiceProvider.get());
  }

  public static AnalyticsDelegateFactory create(Provider<Activity> activityProvider,
      Provider<Context> contextProvider, Provider<AnalyticsFacade> analyticsServiceProvider) {
    return new AnalyticsDelegateFactory(activityProvider, contextProvider, analyticsServiceProvider);
  }

  public static AnalyticsDelegate provideAnalyticsDelegate(Activity activity, Context context,
      AnalyticsFacade analyticsService) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so an
    // injection site never receives a null delegate.
    return Preconditions.checkNotNullFromProvides(ActivityDelegateModule.INSTANCE.provideActivityDelegate(activity, context, analyticsService));
  }
}
