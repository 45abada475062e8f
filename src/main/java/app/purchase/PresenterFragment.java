/*
 * Base fragment for MVP screens that ties Hilt injection to the attach step. On attach it builds a
 * context wrapper once and then injects members once, taking the component lazily from a
 * FragmentComponentManager. getContext returns that wrapper, and the layout inflater and default
 * ViewModel factory are built around this fragment. componentContext, allowNullContext and
 * membersInjected are set on first attach and never reset, so a later attach reuses them.
 */
package app.purchase;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import mvp.MvpFragment;
import mvp.MvpPresenter;
import mvp.MvpView;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Same attach and injection scheme as PresenterFragmentBase, but for SubscriptionFragment. Any
 * other subclass fails the cast in inject on first attach.
 */
public abstract class PresenterFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpFragment<V, P> implements GeneratedComponentManagerHolder {

  private ContextWrapper componentContext;
  /**
   * Read from FragmentGetContextFix on the first initContext call. Until then it is false, so
   * getContext returns null whenever the base context is null.
   */
  private boolean allowNullContext;

  /**
   * Both attach overloads run initContext and then inject. Each of those checks its own guard, so
   * whichever overload fires second does no extra work.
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
    // If this fragment is attached again to a different activity than the one its wrapper was
    // built for, this check fails. A first attach passes because componentContext is still null.
    Preconditions.checkState(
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
   * Volatile, so a thread that reads a non-null value outside the lock also sees a fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Returns the component manager for this, which provides the component.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked: once the manager is set, the unlocked read skips the lock. The second read
    // inside the lock stops two racing threads from each building a manager, so
    // createComponentManager runs at most once per fragment.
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
      // membersInjected is already true at this point, so if either cast fails, injection is not
      // tried again on a later attach.
      SubscriptionsInjector injector = (SubscriptionsInjector) generatedComponent();
      SubscriptionFragment unsafeCasted = (SubscriptionFragment) UnsafeCasts.unsafeCast(this);
      injector.inject(unsafeCasted);
    }
  }

  private void initContext() {
    // The wrapper and the flag are captured together from the base context present at the first
    // call. Later calls keep both, even after a reattach.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      allowNullContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With the flag false and no base context, null is returned. With the flag true, the wrapper
    // stored at first attach is returned, because the flag is only ever set alongside
    // componentContext.
    if (super.getContext() == null && !allowNullContext) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Returns the factory that DefaultViewModelFactories builds from this fragment and the
    // superclass default factory. Every ViewModelProvider lookup without an explicit factory uses
    // it.
    return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext leaves the base inflater unchanged and returns a new one. Views inflated
    // through the new inflater get a context wrapper tied to this fragment instead of the plain
    // inflater context.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }
}
