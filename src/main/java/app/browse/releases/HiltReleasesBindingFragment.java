/*
 * Base class for BrowseReleasesFragment that ties an MVI fragment with view binding to Hilt. On
 * attach it builds one Hilt-aware wrapper around the host context, then injects the fragment once
 * through BrowseReleasesComponent. That component is reached via a FragmentComponentManager that
 * is created lazily. getContext, the layout inflater and the default ViewModel factory all hand
 * out Hilt-aware versions, so views and view models made by the fragment reach the same component.
 * Subclasses should read injected fields only after onAttach has run.
 */
package app.browse.releases;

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

public abstract class HiltReleasesBindingFragment<Binding extends ViewBinding, State> extends MviFragment<Binding, State> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  /**
   * Built once on first attach or first getContext and then reused for the fragment's life.
   */
  private ContextWrapper componentContext;

  /**
   * Flag read from the host context when the wrapper is built; getContext consults it while the
   * fragment is detached.
   */
  private boolean hasFragmentParent;

  private volatile FragmentComponentManager componentManagerInstance;

  private final Object componentLock = new Object();

  /**
   * Guards inject, so attaching again through either onAttach overload does not inject a second
   * time.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Hook for the manager; componentManager calls it at most once per fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper must exist before inject, because generatedComponent resolves through this
    // fragment's context.
    ensureComponentContext();
    inject();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Once a wrapper exists, the activity it wraps must be the one now passed. Reattaching to a
    // different activity fails here instead of silently reusing the old wrapper.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
    "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // While the base fragment has no context, null is returned unless the recorded flag is true.
    // Otherwise the wrapper is built on demand and the same one is returned every time.
    if (super.getContext() == null && !hasFragmentParent) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  HiltReleasesBindingFragment(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> inflater) {
    super(inflater);
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      // Only the first call builds the wrapper, which is why onAttach(Activity) checks that the
      // activity still matches.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasFragmentParent = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((BrowseReleasesComponent) generatedComponent()).inject4((BrowseReleasesFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory receives the default factory, so view models obtained with the
    // default provider go through Hilt.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a wrapper, so views inflated through it see a context bound to
    // this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking. The volatile read skips the lock once the manager exists, and the
    // second check under componentLock stops two threads from each building a manager.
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
