/*
 * Sets up dependency injection for a login activity. It creates a single ActivityComponentManager
 * on first use, exposes its generated component, and injects the activity once, as soon as a
 * context becomes available. The constructor registers that listener, so injection happens while
 * the activity is being created, before subclass code uses injected fields. The default ViewModel
 * factory is wrapped so that ViewModels come from the same component.
 */
package net.bravatec.livephish.ui.activity.login;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseMvpActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import mvp.BasePresenter;
import mvp.BaseView;

import login.LoginComponent;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseLoginActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseMvpActivity<V, P> implements GeneratedComponentManagerHolder {
    private final Object componentLock = new Object();

    /**
     * volatile, so a thread that sees a non-null value also sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    /**
     * Keeps a second context-available callback from injecting again.
     */
    private boolean injected = false;

    BaseLoginActivity() {
        super();
        registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Called from the activity's creation, before its own onCreate logic runs.
                injectActivity();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that ViewModels can be built from the activity's component.
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked lazy creation
        if (componentManager == null) {
            // The second null check inside the lock stops two threads from each creating a
            // manager.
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

    protected void injectActivity() {
        if (!injected) {
            injected = true;

            // Assumes the component is a LoginComponent and this object is a LoginActivity; any
            // other subclass fails with a ClassCastException here.
            final LoginComponent component = (LoginComponent) generatedComponent();
            final LoginActivity activity = (LoginActivity) UnsafeCasts.unsafeCast(this);
            component.inject(activity);
        }
    }
}
