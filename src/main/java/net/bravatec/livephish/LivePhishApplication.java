package net.bravatec.livephish;

import android.app.Application;

import app.di.component.SingletonC;
import app.lifecycle.ActivityCountListener;
import app.lifecycle.ActivityLifecycleTracker;
import androidx.annotation.NonNull;
import androidx.work.Configuration;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import javax.inject.Inject;

/**
 * The app's start. It holds the singleton component that the Hilt component managers of the
 * activities, fragments and services reach through the application, is the activity-count
 * listener that LifecycleModule expects, and registers the activity lifecycle tracker.
 */
public class LivePhishApplication extends Application implements ActivityCountListener, GeneratedComponentManagerHolder,
        Configuration.Provider {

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

    /** WorkManager starts on first use with this configuration (library manifests are not merged). */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((SingletonC) generatedComponent()).injectApplication(this);
        registerActivityLifecycleCallbacks(activityLifecycleTracker);
    }
}
