/*
 * Base DialogFragment that wires Hilt injection into the download dialog. On attach, it wraps the
 * host context in a component-aware ContextWrapper and then injects fields once through
 * DownloadDialogComponent. Both onAttach overloads run these two steps in that order. The
 * component manager is created lazily with double-checked locking and backs generatedComponent.
 * getContext and the layout inflater both hand out wrapped contexts, so views and lookups see this
 * fragment's component.
 */
package app.download;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseInjectedFragment extends androidx.fragment.app.DialogFragment implements GeneratedComponentManagerHolder {
  BaseInjectedFragment() {
  }

  BaseInjectedFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Set on the first attach and never cleared in this class, so later attaches reuse it.
   */
  private ContextWrapper componentContext;

  /**
   * Taken from the Hilt flag when the wrapper is created. When it is true, getContext still
   * returns the wrapper after the fragment has lost its host context.
   */
  private boolean hasAttachedContext;

  private final Object componentLock = new Object();

  /**
   * Volatile so that the unlocked first check in componentManager() sees a fully built manager
   * published by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Guards injectIfNeeded so fields are injected only once, even though both onAttach overloads
   * call it.
   */
  private boolean injected = false;

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectIfNeeded();
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Rejects attaching to a different activity, because the existing wrapper is bound to the
    // first one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      // Uses super.getContext() because this class's getContext calls ensureComponentContext,
      // which would recurse.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasAttachedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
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

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant call during inject3 does not inject a
      // second time.
      injected = true;
      ((DownloadDialogComponent) generatedComponent()).inject3((DownloadDialog) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Without a host context, and without the flag, it returns null as a plain Fragment would
    // instead of a stale wrapper.
    if (super.getContext() == null && !hasAttachedContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that Hilt view models can be created with this fragment's
    // component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapped context so that views inflated here can reach the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
