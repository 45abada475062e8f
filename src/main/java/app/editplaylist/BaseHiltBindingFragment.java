package app.editplaylist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.mvi.MviFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

/**
 * Hilt base of {@link EditPlaylistFragment}: wraps the fragment's context and injects its members
 * on attach.
 */
public abstract class BaseHiltBindingFragment<Binding extends androidx.viewbinding.ViewBinding, State> extends MviFragment<Binding, State> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * The Android framework also calls onAttach(Activity) from this method. Both overloads call
     * ensureContext and inject2, so their guards keep the second run from wrapping or injecting
     * again.
     */
    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is wrapped before injection, so getContext already returns the wrapped
        // context while members are injected.
        ensureContext();
        inject2();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // This holds only when nothing has been wrapped yet or the wrapped context's base is this
        // same activity.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContext();
        inject2();
    }

    /**
     * The constructor is package-private, so only classes in this package can extend this base.
     */
    BaseHiltBindingFragment(kotlin.jvm.functions.Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> inflateBinding) {
        super(inflateBinding);
    }

    // Wraps the base context only once.
    private void ensureContext() {
        // The method is not synchronized. Only the null check keeps the context from being wrapped
        // twice.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /** Creates the component manager for this fragment; subclasses may supply their own. */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /** Injects this fragment's members through the generated component, once. */
    protected void inject2() {
        if (!injectedFlag) {
            // The flag is set before injecting, so an exception during injection is not retried on
            // the next attach.
            injectedFlag = true;
            // generatedComponent() must return an object implementing EditPlaylistComponent, or this cast throws
            // ClassCastException.
            EditPlaylistComponent component = (EditPlaylistComponent) generatedComponent();
            // This cast requires the fragment to be an EditPlaylistFragment.
            component.injectEditPlaylistFragment((EditPlaylistFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /** Returns the wrapped component context, or null while the fragment is detached. */
    @Override
    public Context getContext() {
        // Once ensureContext has set injected to true, the wrapped context keeps being returned
        // even when super.getContext() is null.
        if (super.getContext() == null && !injected) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Clones the inflater with the fragment's component context. */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext leaves the parent inflater unchanged, and only the clone uses the context
        // from FragmentComponentManager.createContextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /** Lazily creates the component manager with double-checked locking. */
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

    private ContextWrapper componentContext;
    private boolean injected;
    /**
     * The field is volatile so the unlocked first read in componentManager() sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * The lock is a private final object, so outside code cannot synchronize on it.
     */
    private final Object componentLock = new Object();
    /**
     * This is separate from injected, which ensureContext sets from the base context.
     */
    private boolean injectedFlag = false;
}
