/*
 * Base fragment for the top-songs MVI screen that adds Hilt injection to the fragment lifecycle.
 * Attaching builds a context wrapper once and then injects members once, through a fragment
 * component whose manager componentManager creates lazily. getContext and onGetLayoutInflater hand
 * out that wrapper instead of the raw host context. Injection runs only from onAttach, so members
 * are unset before the first attach.
 */
package net.bravatec.livephish.ui.home.topSongs;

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

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

import topsongs.TopSongsFragmentComponent;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class TopSongsBaseFragment<Binding extends ViewBinding, State> extends MviFragment<Binding, State>
    implements GeneratedComponentManagerHolder
{

    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;
    private ContextWrapper contextWrapper;
    /**
     * Read from the host context when the wrapper is built; when true, getContext keeps returning
     * the wrapper after the host context is gone.
     */
    private boolean getContextFallback;

    @Override
    @CallSuper
    public void onAttach(Context context) {

        // The framework's onAttach(Context) calls onAttach(Activity) when the host is an activity,
        // so setup and injection run there first and the two calls below return early because of
        // their guards.
        super.onAttach( context );

        setupContextWrapper();
        injectIfNeeded();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(
        Activity activity
    ) {

        super.onAttach( activity );
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException when a wrapper from an earlier attach belongs to another
        // activity, for example a retained fragment re-attached to a recreated activity.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity( contextWrapper ) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained." );

        setupContextWrapper();
        injectIfNeeded();
    }

    TopSongsBaseFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> bindingInflater) {

        super(bindingInflater);
    }

    private void setupContextWrapper() {

        // Built only once; later attaches and getContext calls reuse this same wrapper.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected FragmentComponentManager createComponentManager() {

        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {

        if (!injected) {
            // The flag is set before the call, so a later attach does not inject again even if
            // this call threw; the cast needs the instance to be a TopSongsFragment.
            injected = true;
            ((TopSongsFragmentComponent) generatedComponent()).inject( ( (TopSongsFragment) UnsafeCasts.unsafeCast( this ) ) );
        }
    }

    @Override
    public final Object generatedComponent() {

        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {

        // With the fallback off, a detached fragment returns null, like a plain Fragment.
        if (super.getContext() == null && !getContextFallback) {
            return null;
        }
        setupContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses the fragment wrapper as its context, so views inflated here get that
        // wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {

        // A volatile field plus the lock means at most one manager is created, even when threads
        // race.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
