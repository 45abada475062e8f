/*
 * Base fragment that hands its subclass dependencies when it is attached. Either onAttach overload
 * wraps the host context once and runs member injection once. Injection works by casting the
 * component from a lazily created FragmentComponentManager to FullScreenPlayerFragmentInjector.
 * getContext and onGetLayoutInflater return context wrappers built by FragmentComponentManager,
 * and the default view-model factory is routed through Hilt's fragment factories.
 */
package fullscreenplayer;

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

public abstract class HiltFullScreenPlayerFragment<Binding extends ViewBinding, State> extends MviFragment<Binding, State> implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean hasFragmentContext;

  /**
   * Volatile so that the double-checked creation in componentManager publishes a fully built
   * manager to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set to true on the first injection and never reset, so reattaching the same instance does not
   * inject again.
   */
  private boolean injected = false;

  /**
   * Context hooks
   */
  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  /**
   * Context hooks
   */
  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws if a wrapper already exists for a different activity, which means the same instance
    // was attached to two different hosts.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  HiltFullScreenPlayerFragment(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> inflater) {
    super(inflater);
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Built only while contextWrapper is null, so the first attach fixes both the wrapper and
      // the flag for the fragment's lifetime.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasFragmentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Creates a new component manager {@link FragmentComponentManager}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Set before injecting, so a reentrant call during injectMembers does nothing instead of
      // injecting twice.
      injected = true;
      final FullScreenPlayerFragmentInjector injector = ((FullScreenPlayerFragmentInjector) generatedComponent());
      injector.injectMembers((FullPlayerFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no host context and the flag false, returns null instead of a wrapper. Otherwise it may
    // create the wrapper lazily and then return it.
    if (super.getContext() == null && !hasFragmentContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the component manager for this.
   */
  @Override
  public final FragmentComponentManager componentManager() {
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
