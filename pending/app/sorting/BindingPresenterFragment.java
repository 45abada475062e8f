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

import n.i_2;
import n.l0_2;

/**
 * Base for BrowseVideosFragment. On attach it binds the fragment to a per-fragment component and
 * injects it once; other subclasses fail the cast in inject.
 */
public abstract class BindingPresenterFragment<Binding extends n7.c_2, State> extends MviFragment<Binding, State> implements wq.d_2 {

  private ContextWrapper componentContext;
  private boolean allowNullContext;

  /**
   * The function takes a LayoutInflater, a parent ViewGroup and a Boolean, and yields the Binding.
   * It is passed unchanged to MviFragment.
   */
  BindingPresenterFragment(qu.n_2<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> inflater) {
    super(inflater);
  }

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
    // Holds only when no wrapper exists yet, or when the wrapper's activity is the one now
    // attaching.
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

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Returns the component manager for this, which provides the component.
   */
  @Override
  public final FragmentComponentManager d0() {
    // The unlocked read skips the lock once the manager is set. The locked recheck stops two
    // threads from creating two managers.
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
      BrowseVideosInjector injector = (BrowseVideosInjector) P();
      BrowseVideosFragment unsafeCasted = (BrowseVideosFragment) wq.i_2.a(this);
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
    // The inflater is cloned so views inflated for this fragment get the component-aware wrapper
    // instead of the plain context.
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }
}
