/*
 * Base class with an empty event hook for subclasses to override, plus two status constants. Every
 * member carries Keep.
 */
package cast.framework;

import androidx.annotation.RecentlyNonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.connection.Hidden;
import app.settings.CastEvent;
import common.annotation.Keep;

@Keep
@Hidden
public abstract class CastEventCallback {

  /**
   * SOURCE retention means this annotation is gone after compilation and cannot be read at
   * runtime.
   */
  @Retention(value=RetentionPolicy.SOURCE)
  @Keep
  public static @interface SourceMarker {
  }

  @Keep
  public static final int STATUS_NONE = 0;
  @Keep
  public static final int STATUS_ACTIVE = 1;

  /**
   * The body is empty, so a subclass that does not override it ignores every event.
   */
  @Keep
  public void onEventReceived(
      int code, @RecentlyNonNull CastEvent event) {
  }
}
