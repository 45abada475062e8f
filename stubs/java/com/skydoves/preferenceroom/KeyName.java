/*
 * Stand-in for PreferenceRoom's annotation (not served by the registry): the preference key of a
 * field.
 */
package com.skydoves.preferenceroom;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface KeyName {
    String value();
}
