/*
 * Gives the video player activity Hilt field injection. The constructor registers a listener so
 * that, once the activity has a context, injectIfNeeded casts the lazily built activity component
 * to VideoPlayerActivityInjector and injects this activity as a VideoPlayerActivity.
 * PlayerFragment casts the same component to its own injector. The default view model factory is
 * wrapped by Hilt's activity factory.
 */
package net.bravatec.video;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of VideoPlayerActivity: injects its fields through the activity component once the
 * context is available.
 */
public abstract class BaseVideoActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    BaseVideoActivity(int contentLayoutId) {
        super(contentLayoutId);
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNeeded();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read skip the lock once the
        // manager is set. The second check inside the lock keeps two threads from building two
        // managers.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    protected void injectIfNeeded() {
        // The flag is set before injecting, so repeat calls inject nothing.
        if (!injected) {
            injected = true;
            ((VideoPlayerActivityInjector) generatedComponent()).injectVideoPlayerActivity(
                    (VideoPlayerActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
