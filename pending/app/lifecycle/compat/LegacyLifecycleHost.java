package app.lifecycle.compat;

import androidx.annotation.NonNull;
import androidx.lifecycle.n_2;

/**
 * Deprecated. It overrides getLifecycle only to mark the result non-null.
 */
@Deprecated
public interface LegacyLifecycleHost extends LifecycleOwnerCompat {
    @NonNull
    @Override
    n_2 getLifecycle();
}
