package app.navigation.tabs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A Fragment set up for Hilt injection.
 */
public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManagerHolder {
    HiltBaseFragment() {
        super();
    }

    // Hilt context wrapper around the context this fragment is attached to.
    private ContextWrapper contextWrapper;
    // When set, getContext() returns the wrapper even while the fragment is detached.
    private boolean hasHiltContext;

    HiltBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built from super.getContext(), which is only non-null after
        // super.onAttach, so that call must come first.
        ensureContextWrapper();
        injectOnce();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A re-attach is allowed only to the same activity, because the wrapper is built once and
        // never reset. A fragment moved to a new activity would otherwise keep a wrapper bound to
        // the old one.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    /**
     * Makes sure there's a ContextWrapper.
     */
    private void ensureContextWrapper() {
        // Runs once per fragment instance. Later attaches reuse the first wrapper.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is set only after the wrapper exists, so getContext never builds a wrapper
            // from a null context.
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Returns the Hilt context wrapper, or null when detached unless the wrapper is kept for
     * detached fragments.
     */
    @Override
    public Context getContext() {
        // Detached fragments return null, as Fragment.getContext does, unless the flag keeps the
        // wrapper available.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Created lazily under componentLock.
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * Returns the component manager for this.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The field is volatile so other threads never see a half-built
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. This should only be called once by {@link
     * #componentManager()}.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Clones the inflater with the Hilt context wrapper.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a Hilt-wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Injects this fragment's members the first time it is called.
     */
    protected void injectOnce() {
        // Both onAttach overloads call this, and a fragment may attach more than once. The flag
        // keeps the members from being injected twice.
        if (!injected) {
            // The flag is set before injecting, so an injection that throws is not retried.
            injected = true;
            ((TabContainerComponent) generatedComponent()).injectTabContainer(UnsafeCasts.<TabContainerFragment>unsafeCast(this));
        }
    }

    private boolean injected = false;
}
