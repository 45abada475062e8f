package app.lint;

import androidx.annotation.RestrictTo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Source-only field marker carrying a number and an optional default value. */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.SOURCE)
public @interface FieldRestrictionSpec {
  /**
   * Required. There is no default, so every use must supply a number.
   */
  int value();

  /**
   * Optional. Omitting it yields the empty string.
   */
  String defaultValue() default "";
}
