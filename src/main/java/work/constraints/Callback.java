package work.constraints;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

/**
 * Callers must invoke accept on the main thread, as its contract states.
 */
public interface Callback<T> {
  /**
   * A method run on the MainThread.
   *
   * @param t The object passed to the method.
   */
  @MainThread
  void accept(@Nullable T t);
}
