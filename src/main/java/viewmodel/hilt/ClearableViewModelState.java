/*
 * Lifecycle object given to each ViewModel component. Code in that component registers
 * OnClearedListeners on the main thread, and onCleared() sets the cleared flag and runs them. Once
 * cleared, any further add or remove throws IllegalStateException. Listeners are kept in a
 * HashSet, so adding the same listener twice registers it once, and the order they run in is
 * unspecified.
 */
package viewmodel.hilt;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

public final class ClearableViewModelState implements dagger.hilt.android.ActivityRetainedLifecycle, dagger.hilt.android.ViewModelLifecycle {
  private final Set<dagger.hilt.android.lifecycle.RetainedLifecycle.OnClearedListener> listeners = new HashSet<>();
  /**
   * Only onCleared() sets this, and nothing resets it, so the object cannot be reused after
   * clearing.
   */
  private boolean cleared = false;

  private void checkNotCleared() {
    if (cleared) {
      throw new IllegalStateException(
          "There was a race between the call to add/remove an OnClearedListener and "
              + "onCleared(). This can happen when posting to the Main thread from a background "
              + "thread, which is not supported.");
    }
  }

  @Override
  public void removeOnClearedListener(@NonNull dagger.hilt.android.lifecycle.RetainedLifecycle.OnClearedListener listener) {
    dagger.hilt.android.internal.ThreadUtil.ensureMainThread();
    // Runs after the main-thread check, so the flag and the set are only touched from one thread
    // and need no locking.
    checkNotCleared();
    listeners.remove(listener);
  }

  @Override
  public void addOnClearedListener(@NonNull dagger.hilt.android.lifecycle.RetainedLifecycle.OnClearedListener listener) {
    dagger.hilt.android.internal.ThreadUtil.ensureMainThread();
    checkNotCleared();
    listeners.add(listener);
  }

  // Marks the state as cleared and notifies every registered listener.
  public void onCleared() {
    dagger.hilt.android.internal.ThreadUtil.ensureMainThread();
    cleared = true;
    // Listeners stay in the set after they run, so a second onCleared() call would run them all
    // again.
    for (dagger.hilt.android.lifecycle.RetainedLifecycle.OnClearedListener listener : listeners) {
      listener.onCleared();
    }
  }
}
