/*
 * Holds one integer view identifier in a nested, non-instantiable class.
 */
package app.viewmodel;

public final class ResourceIds {

  private ResourceIds() {
  }

  public static final class ViewIds {

    public static final int viewId = 2131362846;

    private ViewIds() {
    }
  }
}
