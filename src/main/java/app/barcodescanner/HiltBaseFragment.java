/*
 * Base fragment that attaches a Hilt fragment component to each instance. On attach it wraps the
 * host context once, then runs field injection once through the BarcodeScannerFragmentInjector
 * entry point, casting itself to BarcodeScannerFragment. componentManager() builds the component
 * manager lazily, and generatedComponent() is backed by it. getContext and onGetLayoutInflater
 * hand out the wrapped context, so views and lookups made from them see the component.
 * getDefaultViewModelProviderFactory routes view model creation through Hilt's factory.
 */
package app.barcodescanner;

import app.mvi.MviFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.annotation.MainThread;

import androidx.viewbinding.ViewBinding;

/**
 * Hilt base fragment that injects {@link BarcodeScannerFragment} when it is attached.
 */
public abstract class HiltBaseFragment<Binding extends ViewBinding, State>
    extends MviFragment<Binding, State> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Set on the first attach and then reused; onAttach(Activity) compares its activity against this
   * on later attaches.
   */
  private ContextWrapper componentContext;
  /**
   * True when Hilt's getContext fix is disabled for this context; getContext then keeps returning
   * the wrapper even while the base context is null.
   */
  private boolean hasCompatContext;

  /**
   * Volatile so that the double-checked creation in componentManager() hands other threads a fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards injectOnce so that the two onAttach overloads, which may both run, inject only once.
   */
  private boolean injected = false;

  @androidx.annotation.CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectOnce();
  }

  @Override
  @androidx.annotation.CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment reattached to a different activity fails here with the given message, because its
    // component context still points at the first one.
    dagger.hilt.internal.Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    ensureComponentContext();
    injectOnce();
  }

  HiltBaseFragment(kotlin.jvm.functions.Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> inflater) {
    super(inflater);
  }

  /**
   * Creates the component context wrapper once, the first time a context is needed.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasCompatContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Creates the manager that holds this fragment's component.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectOnce() {
    if (!injected) {
      // The flag is set before injecting, so a second call, even one made during injection,
      // returns without injecting again.
      injected = true;
      ((BarcodeScannerFragmentInjector) generatedComponent()).injectFragment(((BarcodeScannerFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before the first attach, or after detach while the fix is enabled, this returns null rather
    // than a stale wrapper.
    if (super.getContext() == null && !hasCompatContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapper context makes views inflated by this fragment carry the
    // component context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  /**
   * Returns the component manager, creating it lazily under a lock.
   */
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
