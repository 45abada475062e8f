/*
 * Hilt plumbing for OnboardingActivity. The constructor registers a listener, so inject() runs as
 * soon as the activity's context is available. The component manager is created lazily, once, and
 * both generatedComponent() and inject() go through it. The view model factory is wrapped so that
 * Hilt view models get their dependencies.
 */
package net.bravatec.livephish.ui.activity.onboarding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of OnboardingActivity: injects it through the activity component once its context is
 * available and creates its view models through the component.
 */
public abstract class OnboardingBaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Together with lock, volatile gives double-checked creation: there is one manager per
     * activity even if two threads ask for it at the same moment.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object lock = new Object();
    /**
     * Keeps inject() to one injection per instance, even if the context-available callback fires
     * again.
     */
    private boolean injected = false;

    OnboardingBaseActivity() {
        super();
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds the view models it provides and hands all others to the
        // superclass's factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a call that re-enters during injection does
            // nothing.
            injected = true;
            ((OnboardingActivityInjector) generatedComponent()).injectOnboardingActivity(UnsafeCasts.<OnboardingActivity>unsafeCast(this));
        }
    }
}
