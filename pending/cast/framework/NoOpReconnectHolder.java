/*
 * Stateless marker singleton, and its private constructor prevents outside instantiation.
 */
package cast.framework;

import cast.internal.Marker;

public final class NoOpReconnectHolder
    implements Marker {
  public static final NoOpReconnectHolder INSTANCE =
      new NoOpReconnectHolder();

  private NoOpReconnectHolder() {
  }
}
