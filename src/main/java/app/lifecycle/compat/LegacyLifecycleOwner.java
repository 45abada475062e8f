/*
 * Marker subtype of LifecycleEventObserver that adds no methods of its own.
 */
package app.lifecycle.compat;

import androidx.annotation.RestrictTo;

@Deprecated
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface LegacyLifecycleOwner extends androidx.lifecycle.LifecycleEventObserver {

}
