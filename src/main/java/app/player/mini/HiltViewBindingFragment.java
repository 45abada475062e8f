/*
 * Base fragment for the mini player that adds Hilt injection on top of MviFragment's view-binding
 * setup. On attach, ensureContext builds a context wrapper once from the host context. inject then
 * asks the fragment component to fill this fragment's fields, and runs at most once. The component
 * manager is created lazily and shared by componentManager, generatedComponent and inject.
 * getContext, the layout inflater and the default ViewModel factory all go through Hilt, so views
 * and ViewModels resolve against this fragment's component.
 */
package app.player.mini;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.mvi.MviFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

public abstract class HiltViewBindingFragment<Binding extends ViewBinding, State> extends MviFragment<Binding, State> implements GeneratedComponentManagerHolder {
    /**
     * Created once by ensureContext and returned by getContext from then on, including after
     * detach when isContextGuarded is true.
     */
    private ContextWrapper hiltContextWrapper;
    private boolean isContextGuarded;
    private final Object componentLock = new Object();
    /**
     * Volatile so the double-checked lazy creation in componentManager hands other threads a fully
     * built manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Set before the injector is called, so a second onAttach call from either overload skips
     * injection.
     */
    private boolean injected = false;

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = hiltContextWrapper;
        // Fails when a wrapper already exists for a different activity, as happens when a retained
        // fragment is attached to a new host.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be "
                        + "retained.");
        ensureContext();
        inject();
    }

    HiltViewBindingFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> bindingInflater) {
        super(bindingInflater);
    }

    private void ensureContext() {
        if (hiltContextWrapper == null) {
            hiltContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, when the wrapper is built; when true, getContext keeps returning the
            // wrapper even after super.getContext() becomes null.
            isContextGuarded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Called in {@link #onAttach(Context)} after the fragment has access to the non-null Hilt
     * context. By default it injects the generated fragment components but could be overridden
     * differently, if needed.
     */
    protected void inject() {
        if (!injected) {
            // Both casts in the next statement assume the concrete fragment is a
            // MiniPlayerFragment; any other subclass fails with a ClassCastException here.
            injected = true;
            ((MiniPlayerFragmentComponent) generatedComponent())
                    .inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /** @return the fragment context or null if neither {@link #onAttach} method was called. */
    @Override
    public Context getContext() {
        // Similar to getContext() in super class, but with an additional check for context guarding.
        if (super.getContext() == null && !isContextGuarded) {
            return null;
        }
        ensureContext();
        return hiltContextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a Hilt wrapper lets views inflated through it reach this
        // fragment's component.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two managers.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
