/*
 * Stand-in for PreferenceRoom's annotation (not served by the registry): the entities a
 * component gathers.
 */
package com.skydoves.preferenceroom;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface PreferenceComponent {
    Class<?>[] entities();
}
