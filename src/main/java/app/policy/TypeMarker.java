/*
 * Meta-annotation with default class retention, so reflection cannot see it at runtime.
 */
package app.policy;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.ANNOTATION_TYPE)
public @interface TypeMarker {}
