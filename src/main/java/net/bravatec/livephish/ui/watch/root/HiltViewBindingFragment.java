/*
 * Adds Dagger Hilt field injection to a view-binding MVI fragment base class. On the first attach,
 * initContextWrapper wraps the host context once. injectOnce then asks the lazily built
 * FragmentComponentManager for its component and injects the fragment as a WatchFragment.
 * getContext, the layout inflater and the default view-model factory all hand out the Hilt-aware
 * wrapper or factory, so views and view models created later get their bindings from the same
 * component.
 */
package net.bravatec.livephish.ui.watch.root;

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

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import watch.root.WatchFragmentInjector;

public abstract class HiltViewBindingFragment<Binding extends ViewBinding, State> extends MviFragment<Binding, State> implements GeneratedComponentManagerHolder {
    /**
     * Hilt-aware wrapper around the host context. It stays null until the first attach and is then
     * reused, which lets onAttach spot a second attach to a different activity.
     */
    private ContextWrapper componentContext;
    /**
     * Holds whether the getContext fix flag is disabled. When true, getContext keeps returning the
     * wrapper even after the fragment has lost its host context.
     */
    private boolean parentHiltEnabled;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The constructor is package-private, so subclasses must live in this package; the inflater
     * function goes straight to the MVI base class.
     */
    HiltViewBindingFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> inflater) {
        super(inflater);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment attached again must belong to the same activity the wrapper was built from,
        // because the wrapper and the injected fields are never rebuilt.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    private void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.parentHiltEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected void injectOnce() {
        if (!this.injected) {
            // The flag is set before injecting, so a re-entrant attach during injection cannot
            // inject twice.
            this.injected = true;
            ((WatchFragmentInjector) generatedComponent()).injectWatchFragment((WatchFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // On a detached fragment this returns null, as the platform does, unless the fix flag is
        // disabled, in which case the wrapper is still returned.
        if (super.getContext() == null && !this.parentHiltEnabled) {
            return null;
        }
        initContextWrapper();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the parent inflater onto a wrapper that carries the component, so views inflated
        // through it can be injected.
        return parentInflater.cloneInContext(FragmentComponentManager.createContextWrapper(parentInflater, this));
    }
}
