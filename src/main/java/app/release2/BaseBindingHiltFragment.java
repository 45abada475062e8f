/*
 * Gives a view-binding MVI fragment Hilt field injection and a Hilt-aware context. On attach, the
 * host context is wrapped once into componentContext, and the fragment is injected once through
 * the fragment component, which componentManager() builds lazily. getContext and
 * onGetLayoutInflater hand out wrapped contexts so lookups and inflated views can reach that
 * component. The default view-model factory is routed through Hilt, with the superclass factory as
 * fallback. The wrapper is built on first attach and never cleared here, so the fragment must
 * reattach only to the same activity.
 */
package app.release2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import app.mvi.MviFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import kotlin.jvm.functions.Function3;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base Hilt-injected fragment. Installs a {@link FragmentComponentManager} to
 * provide access to the generated component and supports default view model creation via Hilt.
 */
public abstract class BaseBindingHiltFragment<Binding extends ViewBinding, State>
        extends MviFragment<Binding, State>
        implements GeneratedComponentManagerHolder {

    /**
     * Wrapper around the first host context seen; it is kept across later attaches, so every later
     * getContext returns this same object.
     */
    private ContextWrapper componentContext;
    /**
     * Set together with componentContext and false before the first attach; while false,
     * getContext reports null once the host context is gone.
     */
    private boolean isHiltContext;
    /**
     * Volatile so that the unlocked first read in componentManager sees either null or a fully
     * built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards injectOnce, because both onAttach overloads call it and both can run during a single
     * attach.
     */
    private boolean injected = false;

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        attachComponentContext();
        injectOnce();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // componentContext still wraps the first activity, so a second attach to a different
        // activity throws IllegalStateException here instead of serving the old context.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        attachComponentContext();
        injectOnce();
    }

    /**
     * Package-private, so only subclasses in this package can extend it; the inflater function
     * goes unchanged to MviFragment.
     */
    BaseBindingHiltFragment(
            Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> bindingInflater) {
        super(bindingInflater);
    }

    private void attachComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Called at most once, from componentManager under its lock; an override changes which manager
     * generatedComponent and injection use.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            // Injection goes through ReleaseDetailsComponent.inject, which accepts only
            // ReleaseDetailsFragment, so this base class is tied to that subclass.
            ReleaseDetailsComponent component = (ReleaseDetailsComponent) generatedComponent();
            component.inject((ReleaseDetailsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, or after the host is gone with the flag unset, callers get null rather
        // than the stale wrapper; otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        attachComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory creates the view models it knows and delegates the rest to the superclass
        // default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone keeps the base inflater's settings but swaps in a context wrapped around it,
        // so views inflated for this fragment can reach its component.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unlocked check keeps later calls lock-free, and the locked
        // recheck makes createComponentManager run at most once even if two threads race.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

}
