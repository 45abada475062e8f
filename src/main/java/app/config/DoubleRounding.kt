/*
 * Rounds a Double away from zero to a given number of decimal places.
 */
package app.config

import java.math.BigDecimal
import java.math.RoundingMode

fun Double.roundUp(decimals: Int): Double {
    // For example, 1.231 at 2 decimals gives 1.24, and -1.231 gives -1.24.
    return BigDecimal.valueOf(this).setScale(decimals, RoundingMode.UP).toDouble()
}
