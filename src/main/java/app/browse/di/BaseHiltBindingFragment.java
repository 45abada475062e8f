/*
 * Connects a view-binding MVI fragment to a Hilt fragment component. On attach it builds one
 * wrapped component context and then fills the fragment's members from the component, at most
 * once. The component manager is created lazily and shared by generatedComponent() and inject().
 * getContext() and onGetLayoutInflater() hand out contexts wrapped by FragmentComponentManager.
 * The fragment must not be carried over to a different activity, since the context from the first
 * attach is never rebuilt.
 */
package app.browse.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.mvi.MviFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import kotlin.jvm.functions.Function3;

public abstract class BaseHiltBindingFragment<Binding extends androidx.viewbinding.ViewBinding, State> extends MviFragment<Binding, State> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Set on the first attach and kept for the life of the instance; nothing here resets it to
     * null.
     */
    private ContextWrapper componentContext;
    /**
     * Read from Hilt's flag at the same moment componentContext is built; while false,
     * getContext() reports null whenever the fragment is detached.
     */
    private boolean disableGetContextFix;
    /**
     * volatile so that a manager published by one thread in componentManager() is seen fully built
     * by other threads that skip the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Both onAttach overloads call inject(), so this flag stops the members from being filled
     * twice in one attach.
     */
    private boolean injected = false;

    @androidx.annotation.CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The component context must exist before inject(), because inject reaches the component
        // through generatedComponent() and componentManager().
        initComponentContext();
        inject();
    }

    @androidx.annotation.CallSuper
    @androidx.annotation.MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initComponentContext() runs, so the check below compares against the context
        // from an earlier attach.
        ContextWrapper componentContext = this.componentContext;
        // Passes on first attach, or when the existing context unwraps to this same activity;
        // otherwise dagger.hilt.internal.Preconditions.checkState gets that message.
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // On a repeat attach to the same activity, both this call and inject() do nothing.
        initComponentContext();
        inject();
    }

    /**
     * Package-private, so only classes in app.browse.di can extend this fragment.
     */
    BaseHiltBindingFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> inflater) {
        super(inflater);
    }

    private void initComponentContext() {
        if (componentContext == null) {
            // Uses super.getContext() because the getContext() override below calls this method
            // and returns this very field, which would recurse.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * componentManager() calls this at most once per instance, under componentLock; overriding it
     * changes where the component comes from.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The flag is set before injecting, so if the injection throws, a later attach does not retry
     * it. The instance must really be a BrowseByFragment, or the cast fails.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((BrowseByFragmentComponent) generatedComponent()).injectFragment((BrowseByFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Returns the wrapped component context, or null while detached unless the context fix is disabled.
     */
    @Override
    public Context getContext() {
        // Example: when detached with the flag false, super.getContext() is null and this returns
        // null. With the fix disabled, the check falls through and returns the wrapper kept from
        // the last attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory builds the ViewModel classes listed in its key set from the
        // component and passes every other class to the superclass factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the context from FragmentComponentManager.createContextWrapper, not the original one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The unlocked read skips the lock once the manager exists. The second read inside the
        // lock keeps two racing threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
