package fragments.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import fragments.BaseFragment;

/**
 * Hilt base class of {@link SettingsFragment}.
 * <p>
 * Holds the fragment's component manager and component context and injects the
 * fragment when it is attached.
 */
public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManagerHolder {

    private ContextWrapper componentContext;
    private boolean hasBaseContext;
    /**
     * Volatile, so a thread that sees it non-null in componentManager() without taking the lock also sees a
     * fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards injectIfNeeded so members are injected at most once per instance.
     */
    private boolean injected = false;
    /**
     * Creates the component context and injects this fragment if not done yet.
     *
     * @param context the context the fragment is attached to
     */
    @Override
    @CallSuper
    public void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is set before the component context
        // wraps it.
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A second attach must come from the same activity that the existing component context
        // wraps; otherwise the injected objects would belong to the old activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }

    private void initializeComponentContext() {
        // Built only on the first attach; later attaches and getContext() calls reuse the same
        // wrapper.
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Accesses the Hilt component scoped to this fragment managed by {@link
     * #componentManager()}.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /** Returns the Hilt component manager, creating it on first use. */
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops two threads from both creating it.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Create the Hilt component manager that manages the component. */
    protected FragmentComponentManager createComponentManager() {
        return
                new FragmentComponentManager(this);
    }

    /**
     * Injects this fragment if it has not been injected yet.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so if injection throws it is not retried on the
            // next attach.
            injected = true;
            ((SettingsFragmentSubcomponent) generatedComponent())
                    .inject(((SettingsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }

    /**
     * Returns the component context, or null when the fragment has no context
     * and {@code hasBaseContext} is false.
     */
    @Override
    public Context getContext() {
        // Returns null only when there is no attached context and hasBaseContext is false;
        // otherwise the wrapper is created on demand.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses the component context, so views inflated through it receive
        // that context instead of the plain one.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
