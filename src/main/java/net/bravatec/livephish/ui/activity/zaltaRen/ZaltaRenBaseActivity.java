/*
 * Base activity for an MVP screen that adds Hilt members injection to the activity lifecycle. The
 * constructor registers a context-available callback, and that callback runs a one-time injection
 * through the activity component. componentManager creates that component's manager lazily and
 * only once, and generatedComponent and the view-model factory both go through the same manager.
 */
package net.bravatec.livephish.ui.activity.zaltaRen;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseMvpActivity;

import app.zaltaren.ZaltaRenActivityInjector;

import androidx.activity.contextaware.OnContextAvailableListener;

import mvp.BasePresenter;

import mvp.BaseView;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class ZaltaRenBaseActivity<
    V extends BaseView,
    P extends BasePresenter<V>
> extends BaseMvpActivity<V, P> implements GeneratedComponentManagerHolder
{
    /**
     * Volatile so that the double-checked read in componentManager sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object lock = new Object();
    /**
     * Set only by injectIfNeeded and never reset, so injection runs at most once per instance.
     */
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it; registering here puts the
     * callback in place before the context becomes available.
     */
    ZaltaRenBaseActivity() {
        super();
        initContextListener();
    }

    private void initContextListener() {
        // Register a OnContextAvailableListener to be called when the Context becomes
        // available so we can inject members on demand.
        addOnContextAvailableListener(
            new OnContextAvailableListener() {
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
        return DefaultViewModelFactories.getActivityFactory(
            this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            // Only a caller that still sees null inside the lock builds the manager; later callers
            // return the stored instance without locking.
            synchronized (lock) {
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

    /**
     * The flag is set before injecting, so later context callbacks are no-ops even if injection
     * throws. The lookup result must be a ZaltaRenActivity, or the cast throws.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((ZaltaRenActivityInjector) generatedComponent()).injectMembers(((ZaltaRenActivity) UnsafeCasts.unsafeCast(this)));
        }
    }
}
