/*
 * Stand-in for PreferenceRoom's marker interface (not served by the registry) that the generated
 * entities' change listeners extend.
 */
package com.skydoves.preferenceroom;

public interface PreferenceChangedListener {
}
