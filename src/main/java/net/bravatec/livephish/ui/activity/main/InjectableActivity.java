/*
 * Provides Hilt injection for MainActivity: the constructor registers a listener that fires once
 * the activity's context is available, and that listener has the lazily built activity component
 * inject the MainActivity instance. generatedComponent and componentManager share one component
 * manager, which is created only once under a lock. The default ViewModel factory is wrapped so
 * that ViewModels are also built through Hilt.
 */
package net.bravatec.livephish.ui.activity.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;

import app.inject2.MainActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class InjectableActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the double-checked creation in componentManager hands other threads a fully
     * built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards injectComponent so the inject call runs at most once, even if the context listener
     * fires again.
     */
    private boolean injected = false;

    InjectableActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        // The context becomes available inside super.onCreate, so MainActivity.onCreate may use
        // its @Inject fields only after calling super.onCreate.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectComponent();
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
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectComponent() {
        if (injected) {
            return;
        }

        // The flag is set before the cast and the inject call, so an injection that throws is not
        // attempted a second time.
        injected = true;
        ((MainActivityInjector) generatedComponent()).injectMainActivity((MainActivity) UnsafeCasts.unsafeCast(this));
    }
}
