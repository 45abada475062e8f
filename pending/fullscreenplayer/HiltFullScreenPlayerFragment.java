package fullscreenplayer;

import app.mvi.MviFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.b0_2;

import dagger.hilt.android.internal.managers.a_2;

import n.i_2;
import n.l0_2;

import n7.c_2;

import qu.n_2;

import wq.d_2;
import wq.f_2;

/**
 * Base for FullPlayerFragment that wires the component into the fragment's context, inflater and
 * injection.
 */
public abstract class HiltFullScreenPlayerFragment<Binding extends c_2,State> extends MviFragment<Binding, State> implements d_2 {
  private ContextWrapper contextWrapper;

  private boolean hasFragmentContext;

  private volatile a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Context hooks
   */
  @Override
  @i_2
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Injection happens in onAttach, so injected fields are set before onCreate and every later
    // callback.
    injectIfNeeded();
  }

  /**
   * Context hooks
   */
  @i_2
  @l0_2
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper is kept across attaches, so an attach to a different activity would leave it
    // pointing at the old one. This check stops that case.
    f_2.d(contextWrapper == null || a_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  HiltFullScreenPlayerFragment(
      n_2<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> inflater) {
    super(inflater);
  }

  private void ensureContextWrapper() {
    // Built once, on first attach, and reused by every later attach and getContext call.
    if (contextWrapper == null) {
      contextWrapper = a_2.b(super.getContext(), this);
      hasFragmentContext = hq.a_2.a(super.getContext());
    }
  }

  /**
   * Creates a new component manager {@link dagger.hilt.android.internal.managers.a_2}.
   */
  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting, so a second onAttach never injects again, even if the
      // first attempt threw.
      injected = true;
      final FullScreenPlayerFragmentInjector injector = ((FullScreenPlayerFragmentInjector) P());
      injector.injectMembers((FullPlayerFragment) wq.i_2.a(this));
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final Object P() {
    return d0().P();
  }

  @Override
  public Context getContext() {
    // Returns null while detached, unless hasFragmentContext was recorded as true.
    if (super.getContext() == null && !hasFragmentContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public b0_2.b_2 getDefaultViewModelProviderFactory() {
    return mq.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(a_2.c(inflater, this));
  }

  /**
   * Returns the component manager for this.
   */
  @Override
  public final a_2 d0() {
    // Double-checked locking: componentManager is volatile, so a thread that skips the lock still
    // sees a fully built instance.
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
