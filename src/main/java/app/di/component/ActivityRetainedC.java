/*
 * Sits between the application component and the per-activity components. It holds only SingletonC
 * and the retained lifecycle provider, and its builder creates an ActivityC for a given Activity
 * with this object as that component's retained parent. Hilt reaches the builder and the lifecycle
 * through the entry-point interfaces this class implements.
 */
package app.di.component;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Lives as long as an activity across configuration changes; parent of ActivityC and ViewModelC. */
public final class ActivityRetainedC implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    /**
     * This is handed unchanged to every ActivityC the builder makes, so all of them share one
     * application component.
     */
    final SingletonC singletonC;

    ActivityRetainedC(SingletonC singletonC) {
        this.singletonC = singletonC;
    }

    /**
     * The lifecycle object comes from Hilt's own lifecycle module factory, and
     * getActivityRetainedLifecycle returns this provider's value.
     */
    final Provider<ActivityRetainedLifecycle> activityRetainedLifecycle = SingletonC.scoped(
            ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory::provideActivityRetainedLifecycle);

    // ---- activity-retained bindings of the parts ----

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return activityRetainedLifecycle.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            private Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // A null activity fails here immediately. build checks again, so calling build
                // without first setting an activity also throws.
                this.activity = Preconditions.checkNotNull(activity);
                return this;
            }

            @Override
            public ActivityComponent build() {
                // Each build creates a new ActivityC, but every one of them has this same retained
                // component as its parent.
                return new ActivityC(singletonC, ActivityRetainedC.this, Preconditions.checkNotNull(activity));
            }
        };
    }
}
