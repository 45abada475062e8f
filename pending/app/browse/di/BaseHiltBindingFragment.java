package app.browse.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.b0_2;

import app.mvi.MviFragment;

import dagger.hilt.android.internal.managers.a_2;

import qu.n_2;

public abstract class BaseHiltBindingFragment<Binding extends n7.c_2, State> extends MviFragment<Binding, State> implements wq.d_2 {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private volatile a_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @n.i_2
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The component context must exist before inject(), because inject reaches the component
        // through P() and d0().
        initComponentContext();
        inject();
    }

    @n.i_2
    @n.l0_2
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Passes on first attach, or when the existing context unwraps to this same activity;
        // otherwise wq.f_2.d gets that message.
        wq.f_2.d(
                componentContext == null || a_2.d(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    BaseHiltBindingFragment(n_2<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> inflater) {
        super(inflater);
    }

    private void initComponentContext() {
        // Created once; later attaches and getContext() calls reuse the first wrapper.
        if (componentContext == null) {
            componentContext = a_2.b(super.getContext(), this);
            disableGetContextFix = hq.a_2.a(super.getContext());
        }
    }

    protected a_2 createComponentManager() {
        return new a_2(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so when both onAttach overloads run, injection
            // still happens once.
            injected = true;
            ((BrowseByFragmentComponent) P()).injectFragment((BrowseByFragment) wq.i_2.a(this));
        }
    }

    @Override
    public final Object P() {
        return d0().P();
    }

    /**
     * Returns the wrapped component context, or null while detached unless the context fix is disabled.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Builds the wrapper lazily when getContext() runs before onAttach has done it.
        initComponentContext();
        return componentContext;
    }

    @Override
    public b0_2.b_2 getDefaultViewModelProviderFactory() {
        return mq.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the context from a_2.c, not the original one.
        return inflater.cloneInContext(a_2.c(inflater, this));
    }

    @Override
    public final a_2 d0() {
        // Double-checked locking; componentManager is volatile so other threads never see a
        // half-built instance.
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
