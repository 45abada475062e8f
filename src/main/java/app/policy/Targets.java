/*
 * Runtime meta-annotation on annotation types listing element types; it yields an empty array when
 * no value is given.
 */
package app.policy;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface Targets {
  ElementType[] value() default {};
}
