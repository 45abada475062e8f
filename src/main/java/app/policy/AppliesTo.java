/*
 * Meta-annotation, kept at runtime and allowed only on annotation types, naming the class an
 * annotation applies to, Object.class when unset.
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
public @interface AppliesTo {
  Class<?> applicableTo() default Object.class;
}
