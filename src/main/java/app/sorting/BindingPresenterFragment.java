/*
 * Base for MVI fragments with a view binding and a state type that ties Hilt injection to the
 * fragment lifecycle, targeting BrowseVideosFragment through BrowseVideosInjector. First attach
 * builds a component-aware context wrapper and then injects members once, with the component taken
 * from a FragmentComponentManager created on first request. getContext hands out that wrapper, and
 * inflation and default ViewModel creation are also built around this fragment.
 */
package app.sorting;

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

public abstract class BindingPresenterFragment<Binding extends androidx.viewbinding.ViewBinding, State> extends MviFragment<Binding, State> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  private ContextWrapper componentContext;
  private boolean allowNullContext;

  /**
   * Takes the binding inflate function (inflater, parent, attach flag, returning a binding) and
   * passes it to MviFragment unchanged. The constructor is package-private, so only subclasses in
   * app.sorting can extend this class.
   */
  BindingPresenterFragment(kotlin.jvm.functions.Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> inflater) {
    super(inflater);
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // On a repeat attach, the wrapper's activity must match the one now being attached. On a first
    // attach componentContext is null and the check passes.
    dagger.hilt.internal.Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Volatile, so a reader outside the lock never sees a partly constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Returns the component manager for this, which provides the component.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked lock: after the first creation, callers skip synchronization. The re-check
    // inside the lock keeps createComponentManager to a single call per fragment.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to provide custom component
   * managers.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private boolean membersInjected = false;

  protected void inject() {
    if (!membersInjected) {
      // Injects this fragment through the component's entry point only once.
      membersInjected = true;
      // Both casts assume this is a BrowseVideosFragment and the component implements
      // BrowseVideosInjector. Since the flag is already true, a failing cast is not retried on a
      // later attach.
      BrowseVideosInjector injector = (BrowseVideosInjector) generatedComponent();
      BrowseVideosFragment unsafeCasted = (BrowseVideosFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
      injector.inject(unsafeCasted);
    }
  }

  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      allowNullContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before any attach, allowNullContext is false, so a null base context yields null. After
    // attach, the stored flag decides between null and the first-attach wrapper.
    if (super.getContext() == null && !allowNullContext) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels obtained without an explicit factory are created through the factory that
    // DefaultViewModelFactories builds from this fragment and the superclass default.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The base inflater stays as it is; the returned clone inflates views under a context wrapper
    // linked to this fragment.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }
}
