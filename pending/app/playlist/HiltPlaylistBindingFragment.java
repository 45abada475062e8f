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

import n.i_2;
import n.l0_2;

import n7.c_2;

import qu.n_2;

import wq.f_2;

/**
 * Hilt base for PlaylistDetailsFragment. It follows the same attach order as the releases base:
 * wrapper first, then a single injection.
 */
public abstract class HiltPlaylistBindingFragment<Binding extends c_2, State> extends MviFragment<Binding, State> implements wq.d_2 {

  private ContextWrapper componentContext;

  private boolean hasFragmentParent;

  private volatile FragmentComponentManager componentManagerInstance;

  private final Object componentLock = new Object();

  private boolean injected = false;

  @Override
  public final Object P() {
    return d0().P();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  @i_2
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  @i_2
  @l0_2
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Holds only for a first attach or a reattach to the activity the wrapper already belongs to.
    // A retained fragment moved to another activity trips it.
    f_2.d(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
    "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // Returns null before attach unless a fragment parent was recorded, so no wrapper is built
    // over a null base context.
    if (super.getContext() == null && !hasFragmentParent) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }
  
  HiltPlaylistBindingFragment(n_2<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> inflater) {
    super(inflater);
  }
  
  private void ensureComponentContext() {
    // The wrapper and parent flag are fixed by the first call that finds no wrapper. Later base
    // context changes are ignored.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasFragmentParent = hq.a_2.a(super.getContext());
    }
  }
  
  protected void inject() {
    // The flag is flipped before the call so that both onAttach paths together inject once. A
    // failed injection stays marked as done.
    if (!injected) {
      injected = true;
      ((PlaylistDetailsComponent) P()).inject((PlaylistDetailsFragment) wq.i_2.a(this));
    }
  }
  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return mq.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }
  
  @Override  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so inflated views get the component wrapper as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager d0() {
    // The volatile read plus the locked recheck create exactly one manager even if several threads
    // race here.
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
