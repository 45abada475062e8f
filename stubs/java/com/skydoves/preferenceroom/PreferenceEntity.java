/*
 * Stand-in for PreferenceRoom's annotation (the library is not served by the registry; its
 * generated classes are already in the tree). Names the SharedPreferences file of an entity.
 */
package com.skydoves.preferenceroom;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface PreferenceEntity {
    String value() default "";
}
