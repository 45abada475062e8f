/*
 * Maps true to VISIBLE and false to GONE, not INVISIBLE.
 */
package app.util

import android.view.View

@Deprecated(
    "Use isVisible instead",
    level = DeprecationLevel.WARNING,
)
val Boolean.toVisibility: Int get() = if (this) View.VISIBLE else View.GONE
