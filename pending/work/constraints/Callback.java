package work.constraints;

import n.l0_2;
import n.p0_2;

/**
 * Callers must invoke accept on the main thread, as its contract states.
 */
public interface Callback<T> {
  /**
   * A method run on the MainThread.
   *
   * @param t The object passed to the method.
   */
  @l0_2
  void accept(@p0_2 T t);
}
