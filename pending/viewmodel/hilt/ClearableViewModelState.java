package viewmodel.hilt;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

/**
 * Listener registry cleared along with its ViewModel. After onCleared, any add or remove throws
 * IllegalStateException.
 */
public final class ClearableViewModelState implements fq.a_2, fq.h_2 {
  private final Set<qq.b_2.a_2> listeners = new HashSet<>();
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
  public void a(@NonNull qq.b_2.a_2 listener) {
    iq.b_2.a();
    checkNotCleared();
    listeners.remove(listener);
  }

  @Override
  public void b(@NonNull qq.b_2.a_2 listener) {
    iq.b_2.a();
    checkNotCleared();
    listeners.add(listener);
  }

  // Marks the state as cleared and notifies every registered listener.
  public void onCleared() {
    iq.b_2.a();
    // Set before notifying, so a listener that adds or removes during the loop throws.
    cleared = true;
    // Listeners run in HashSet order, not in the order they were added. A listener added twice
    // runs once.
    for (qq.b_2.a_2 listener : listeners) {
      listener.a();
    }
  }
}
