/*
 * Stand-in for PreferenceRoom's marker interface (not served by the registry) that the generated
 * injectors (`*_Injector`) implement.
 */
package com.skydoves.preferenceroom;

public interface PreferenceRoomImpl {
}
