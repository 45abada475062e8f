package app.lint;

import androidx.annotation.RestrictTo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Source-only marker for fields. */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.SOURCE)
public @interface FieldRestriction {}
