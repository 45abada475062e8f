/*
 * Base dialog fragment for MVP screens on PresenterDialogFragment. It ties Hilt injection to
 * attach in the same way as PresenterFragment, but injects through ChangeSubscriptionPlanInjector.
 * Attach builds the context wrapper once and then injects once, taking the component lazily from a
 * FragmentComponentManager. The wrapper, the null-context flag and the injected flag are set on
 * first attach and never cleared.
 */
package app.purchase;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.PresenterDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import mvp.MvpPresenter;
import mvp.MvpView;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PresenterFragmentBase<V extends MvpView, P extends MvpPresenter<V>> extends PresenterDialogFragment<V, P> implements GeneratedComponentManagerHolder {

  private ContextWrapper componentContext;
  /**
   * False until initContext runs. getContext only consults it when the base context is null.
   */
  private boolean allowNullContext;

  /**
   * Either overload may run. initContext and inject each check their own guard, so running both
   * still does only one real pass.
   */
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
    // On a repeat attach, the activity behind the existing wrapper must be the same one now being
    // attached. The first attach skips the comparison because no wrapper exists yet.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  private void initContext() {
    if (componentContext == null) {
      // The wrapper and the flag are both derived from the base context in this one call, so both
      // reflect the first attach.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      allowNullContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Returns the component manager for this, which provides the component.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // Once the manager exists, the outer read needs no lock. The inner read under
    // componentManagerLock keeps a racing second thread from replacing the first manager.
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
      // Requires the component to implement ChangeSubscriptionPlanInjector and this instance to be
      // a ChangeSubscriptionPlanDialogFragment. Because the flag was set first, a failed cast is
      // not retried.
      ChangeSubscriptionPlanInjector injector = (ChangeSubscriptionPlanInjector) generatedComponent();
      ChangeSubscriptionPlanDialogFragment unsafeCasted = (ChangeSubscriptionPlanDialogFragment) UnsafeCasts.unsafeCast(this);
      injector.inject(unsafeCasted);
    }
  }

  @Override
  public Context getContext() {
    // Example: after detach the base context is null. With the flag false, callers get null; with
    // it true, they keep getting the wrapper built at first attach.
    if (super.getContext() == null && !allowNullContext) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Any ViewModelProvider lookup on this fragment without an explicit factory goes through the
    // factory that DefaultViewModelFactories builds from this fragment and the superclass default.
    return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Returns a cloned inflater whose context wraps the base inflater's context together with this
    // fragment. The superclass inflater itself is not modified.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }
}
