/*
 * Sealed set of popup themes; show wraps its context with styleRes.
 */
package net.bravatec.livephish.ui.menuPopup

import androidx.annotation.StyleRes
import net.bravatec.livephish.R

sealed class MenuStyle {
    abstract val styleRes: Int

    data class Default(
        @StyleRes override val styleRes: Int = R.style.PopupMenuStyleDefault
    ) : MenuStyle()
}
