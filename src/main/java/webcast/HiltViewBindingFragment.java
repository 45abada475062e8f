/*
 * Gives a view-binding MVI fragment its dependency-injection setup: when the fragment attaches, it
 * wraps the host context, lazily builds a component manager, obtains the component and injects the
 * fragment's members through WebcastDetailsInjector. getContext returns the same wrapped context,
 * layouts are inflated with a wrapped context, and the view-model factory is routed through the
 * component's fragment factory. The component manager, the context wrapper and the injected flag
 * are shared state. Each is built at most once per instance, so attaching again reuses them.
 */
package webcast;

import app.mvi.MviFragment;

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

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

public abstract class HiltViewBindingFragment<Binding extends ViewBinding, State> extends MviFragment<Binding, State> implements GeneratedComponentManagerHolder {
    /**
     * Guards only the first creation of componentManager; later reads skip the lock because the
     * field is volatile.
     */
    private final Object componentLock = new Object();
    private volatile FragmentComponentManager componentManager;

    HiltViewBindingFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> bindingInflater) {
        super(bindingInflater);
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Re-attaching is allowed only to the activity the existing wrapper came from; a different
        // activity fails this check instead of reusing a stale wrapper.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    private ContextWrapper componentContext;
    private boolean hiltContextReady;
    private void ensureContextWrapper() {
        if (componentContext == null){
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(),
                    this);
            // When this flag is false, getContext returns null while the fragment is detached
            // rather than handing out the kept wrapper.
            hiltContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private boolean injected = false;
    protected void inject() {
        // Both onAttach overloads call this, so the flag limits injection to a single run per
        // instance.
        if (!injected){
            injected = true;
            // The component includes the WebcastDetailsInjector entry point, so this cast gives
            // access to the fragment's inject method.
            WebcastDetailsInjector injector = (WebcastDetailsInjector) generatedComponent();
            injector.inject(
                    UnsafeCasts.<WebcastDetailsFragment>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !hiltContextReady) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapped context lets views inflated by this fragment reach
        // the same component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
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
