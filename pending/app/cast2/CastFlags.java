/*
 * Declares the cast feature flag for remote display, off by default, and initialises the shared
 * flag registry from a Context.
 */
package app.cast2;

import android.content.Context;

import flags.Flag;
import flags.FlagRegistry;

/** Cast feature flags property. */
public final class CastFlags {

    public static final Flag<Boolean> REMOTE_DISPLAY_ENABLED = Flag.define(
            0, "gms:cast:remote_display_enabled", Boolean.FALSE);

    public static final void initialize(Context context) {
        FlagRegistry.initialize(context);
    }
}
