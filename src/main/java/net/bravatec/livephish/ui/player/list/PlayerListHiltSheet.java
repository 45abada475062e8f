/*
 * Connects a bottom-sheet dialog fragment to Hilt's fragment component so that its concrete
 * subclass is injected when it attaches. Each onAttach overload first builds a context wrapper
 * once and then injects once; componentContext and the injected flag make any repeat call do
 * nothing. The component manager is created lazily under a lock and backs generatedComponent(),
 * which injectIfNeeded casts to the injector interface. getContext, the layout inflater and the
 * default ViewModel factory all go through that wrapper or Hilt's factory, so lookups made from
 * the fragment reach its component.
 */
package net.bravatec.livephish.ui.player.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import app.tracklist2.TrackListFragmentInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class PlayerListHiltSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Wrapper around the host context. It is built on the first attach or getContext call and
     * reused from then on, including after detach.
     */
    private ContextWrapper componentContext;
    /**
     * Result of FragmentGetContextFix for the host context. When true, getContext keeps returning
     * the wrapper even after the host context is gone.
     */
    private boolean contextBlocked;

    /**
     * Volatile so that threads reading it outside the lock in componentManager see a fully built
     * manager.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    PlayerListHiltSheet() {}

    @CallSuper
    @Override
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Throws IllegalStateException when a wrapper already exists for another activity. For
        // example, the same instance is reattached to a recreated activity B while its wrapper
        // still resolves to activity A.
        Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Runs after super.onAttach, so super.getContext() is already set when the wrapper is
        // built.
        initContextWrapper();
        injectIfNeeded();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // The androidx onAttach(Context) calls onAttach(Activity) when the host is an activity, so
        // both overloads can run for one attach; the guards turn the second pass into a no-op.
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    /**
     * Package-private, so only subclasses in this package can use it; the layout id goes straight
     * to the superclass.
     */
    PlayerListHiltSheet(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initContextWrapper() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextBlocked = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // Double-checked locking. The outer check skips the lock once the field is set, and the
        // inner check stops two racing threads from each creating a manager.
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
     * Overridable hook that componentManager calls at most once per instance.
     */
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    /** Injects this fragment's dependencies the first time it is called. */
    protected void injectIfNeeded() {
        if (!injected) {
            // Set before injecting, so a call made during injection does nothing; if injection
            // throws, the flag stays true and injection is not retried.
            injected = true;
            TrackListFragmentInjector injector = (TrackListFragmentInjector) generatedComponent();
            // The explicit cast means the runtime instance must be a TrackListFragment, or
            // injection fails with ClassCastException.
            injector.injectFragment2((TrackListFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before any attach, or after detach while the flag is false, returns null the same way a
        // plain fragment does.
        if (super.getContext() == null && !contextBlocked) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory, with the superclass factory passed in as its fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext leaves the original inflater untouched; views inflated through the clone
        // receive a context wrapper bound to this fragment.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
