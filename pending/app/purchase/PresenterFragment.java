package app.purchase;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import n.i_2;
import n.l0_2;

/**
 * Same attach and injection scheme as PresenterFragmentBase, but for SubscriptionsFragment. Any
 * other subclass fails the cast in inject on first attach.
 */
public abstract class PresenterFragment<V extends jp.g_2, P extends jp.f_2<V>> extends jp.e_2<V, P> implements wq.d_2 {

  private ContextWrapper componentContext;
  private boolean allowNullContext;

  @Override
  @i_2
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  @i_2
  @l0_2
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Holds only on the first attach, or on a later attach to the same activity the context
    // wrapper belongs to.
    wq.f_2.d(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  @Override
  public final Object P() {
    return d0().P();
  }

  /**
   * Volatile plus the lock gives double-checked creation: at most one manager, published safely to
   * other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Returns the component manager for this, which provides the component.
   */
  @Override
  public final FragmentComponentManager d0() {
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
      SubscriptionsInjector injector = (SubscriptionsInjector) P();
      SubscriptionsFragment unsafeCasted = (SubscriptionsFragment) wq.i_2.a(this);
      injector.inject(unsafeCasted);
    }
  }

  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      allowNullContext = hq.a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null while detached, unless allowNullContext was true when the wrapper was first
    // made.
    if (super.getContext() == null && !allowNullContext) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return mq.a_2.b(
            this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }
}
