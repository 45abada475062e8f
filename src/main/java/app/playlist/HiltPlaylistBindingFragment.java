/*
 * Base class for PlaylistDetailsFragment that connects an MVI fragment with view binding to Hilt.
 * Attaching wraps the host context once and then injects the fragment once through
 * PlaylistDetailsComponent. The component comes from a FragmentComponentManager that is built
 * lazily and thread-safely. The context, the layout inflater and the default ViewModel factory it
 * returns are all Hilt-aware, so anything they create shares this fragment's component. Injected
 * fields become usable only after onAttach.
 */
package app.playlist;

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

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

import dagger.hilt.internal.Preconditions;

public abstract class HiltPlaylistBindingFragment<Binding extends ViewBinding, State> extends MviFragment<Binding, State> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  /**
   * Single wrapper around the host context, created on first need and kept afterwards.
   */
  private ContextWrapper componentContext;

  private boolean hasFragmentParent;

  private volatile FragmentComponentManager componentManagerInstance;

  private final Object componentLock = new Object();

  /**
   * Set before the inject call, so inject runs only once however many times attach happens.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is ensured first because inject reaches the component through this fragment's
    // context.
    ensureComponentContext();
    inject();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // An existing wrapper must belong to the activity being attached; a different activity fails
    // the check.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
    "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // A detached fragment reports null unless the flag stored in ensureComponentContext is set; in
    // every other case the single wrapper is returned.
    if (super.getContext() == null && !hasFragmentParent) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }
  
  HiltPlaylistBindingFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> inflater) {
    super(inflater);
  }
  
  private void ensureComponentContext() {
    if (componentContext == null) {
      // Runs once, so a later attach keeps this wrapper, which the activity check in
      // onAttach(Activity) compensates for.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasFragmentParent = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  
  protected void inject() {
    if (!injected) {
      injected = true;
      ((PlaylistDetailsComponent) generatedComponent()).inject((PlaylistDetailsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is handed to Hilt's fragment factory, so default view models are
    // resolved through Hilt.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  @Override  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater around a wrapper gives inflated views a context bound to this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile field allows a lock-free read once set; rechecking inside the lock keeps
    // concurrent callers to one manager.
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }
}
