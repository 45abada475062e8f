/*
 * Narrows getLifecycle to a LifecycleRegistry, letting callers move the owner's lifecycle state
 * themselves.
 */
package app.lifecycle.compat;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

@Deprecated
public interface LegacyLifecycleHost extends LifecycleOwner {
    @NonNull
    @Override
    LifecycleRegistry getLifecycle();
}
