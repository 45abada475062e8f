/*
 * Base activity that wires a registration screen into its Hilt activity component. The constructor
 * registers a context listener, the listener calls inject(), and inject() gets the lazily built
 * component and injects this instance as a RegistrationActivity.
 */
package net.bravatec.livephish.ui.activity.registration;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import mvp.BasePresenter;
import mvp.BaseView;
import app.registration.RegistrationActivityComponent;
import app.ui.base.BaseMvpActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableRegistrationActivity<V extends BaseView, P extends BasePresenter<V>>
        extends BaseMvpActivity<V, P> implements GeneratedComponentManagerHolder {

    /**
     * Created at most once by componentManager(). It is volatile so that a thread seeing a
     * non-null value also sees the finished object.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Set before injecting, so the listener and any later inject() call perform the injection only
     * once.
     */
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it.
     */
    InjectableRegistrationActivity() {
        registerContextListener();
    }

    // Injects the activity as soon as its context becomes available.
    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unlocked check skips the lock once the manager is set, and
        // the locked check stops two threads from both creating one.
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

    protected void inject() {
        if (!injected) {
            injected = true;
            RegistrationActivityComponent component =
                    (RegistrationActivityComponent) generatedComponent();
            // The cast requires the running instance to be a RegistrationActivity.
            component.inject((RegistrationActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
