/*
 * Supplies the Hilt wiring for AddToPlaylistFragment on top of MviFragment. On attach it wraps the
 * host context once and then injects the fragment a single time through the AddToPlaylistInjector
 * entry point, taken from a lazily built FragmentComponentManager. getContext and
 * onGetLayoutInflater hand out contexts wrapped with this fragment, and the default ViewModel
 * factory is routed through Hilt's fragment factory.
 */
package app.stash.addToPlaylist;

import app.mvi.MviFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import kotlin.jvm.functions.Function3;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBindingFragment<Binding extends ViewBinding, State> extends MviFragment<Binding, State> implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    /**
     * Read from the host context on first wrap; when set, getContext returns the wrapper even
     * after super.getContext() becomes null.
     */
    private boolean usesHostContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before injection starts, so a second attach never injects again, and it stays true even
     * if injection throws.
     */
    private boolean injected = false;

    @CallSuper
    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads create the wrapper before injecting, and both calls are guarded,
        // so running both overloads does no double work.
        ensureContextWrapper();
        injectIfNeeded();
    }

    @CallSuper
    @MainThread
    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // If a wrapper already exists, its activity must be the one now attaching; reattaching to
        // a different activity fails here with the given message.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    /**
     * Package-private, so only classes in this package can extend it; bindingFactory receives the
     * inflater, the parent and an attach flag and returns the binding, and it is handed unchanged
     * to MviFragment.
     */
    HiltBindingFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> bindingFactory) {
        super(bindingFactory);
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Runs only while contextWrapper is null, so the wrapper and the host-context flag are
            // fixed by the first attach.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesHostContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            // The cast succeeds only if the component manager's generated component implements
            // AddToPlaylistInjector, and the second cast only if this object is an
            // AddToPlaylistFragment.
            AddToPlaylistInjector injector = ((AddToPlaylistInjector) generatedComponent());
            injector.injectFragment((AddToPlaylistFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override public Context getContext() {
        // When detached and the flag is off this returns null; otherwise it ensures a wrapper
        // exists and returns it rather than the raw host context.
        if (super.getContext() == null && !usesHostContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt supply the ViewModel factory, with the superclass factory passed in as the
        // base.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a context wrapped with this fragment, so views it inflates see
        // that wrapper instead of the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Reads the volatile field once into a local; the locked second check makes sure at most
        // one manager is created when threads race, and later calls skip the lock.
        FragmentComponentManager result = componentManager;
        if (result == null) {
            synchronized (componentManagerLock) {
                result = componentManager;
                if (result == null) {
                    componentManager = result = createComponentManager();
                }
            }
        }
        return result;
    }
}
