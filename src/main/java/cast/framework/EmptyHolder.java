/*
 * Stateless singleton with no members besides its shared INSTANCE.
 */
package cast.framework;

public final class EmptyHolder {
  public static final EmptyHolder INSTANCE = new EmptyHolder();

  private EmptyHolder() {
  }
}
