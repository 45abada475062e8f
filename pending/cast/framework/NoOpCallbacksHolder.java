/*
 * Stateless marker singleton, and its private constructor prevents outside instantiation.
 */
package cast.framework;

import cast.internal.Marker;

public final class NoOpCallbacksHolder
    implements Marker {
  public static final NoOpCallbacksHolder INSTANCE =
      new NoOpCallbacksHolder();

  private NoOpCallbacksHolder() {
  }
}
