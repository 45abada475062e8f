package net.bravatec.livephish;

import android.app.Application;

import app.di.component.SingletonC;
import app.lifecycle.ActivityCountListener;
import app.lifecycle.ActivityLifecycleTracker;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import javax.inject.Inject;

/**
 * The app's start. It holds the singleton component that the Hilt component managers of the
 * activities, fragments and services reach through the application, is the activity-count
 * listener that LifecycleModule expects, and registers the activity lifecycle tracker.
 */
public class LivePhishApplication extends Application implements ActivityCountListener, GeneratedComponentManagerHolder {

    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(() -> new SingletonC(this));

    @Inject
    public ActivityLifecycleTracker activityLifecycleTracker;

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((SingletonC) generatedComponent()).injectApplication(this);
        registerActivityLifecycleCallbacks(activityLifecycleTracker);
    }
}
