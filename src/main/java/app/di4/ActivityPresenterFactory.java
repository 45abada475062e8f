/*
 * Dagger factory that supplies an ErrorListener for activity-scoped injection by passing the
 * Activity from its provider to ActivityModule.provideActivityTracker. get() fetches the Activity
 * and calls the module on every call; the activity scope in the metadata is applied by the
 * component. A null from the module makes Preconditions throw NullPointerException.
 */
package app.di4;

import android.app.Activity;

import errors2.ErrorListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class ActivityPresenterFactory implements Factory<ErrorListener> {
    private final Provider<Activity> activityProvider;

    public ActivityPresenterFactory(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public ErrorListener get() {
        return provideActivityPresenter(this.activityProvider.get());
    }

    public static ActivityPresenterFactory create(Provider<Activity> activityProvider) {
        return new ActivityPresenterFactory(activityProvider);
    }

    public static ErrorListener provideActivityPresenter(Activity activity) {
        return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.provideActivityTracker(activity));
    }
}
