package app.regex

import fv.h_2
import fv.i_2

/**
 * Lookup by name works only on i_2; any other group collection throws.
 */
@SinceKotlin("1.2")
fun h_2.findNamedGroup(name: String): MatchGroup? = when (val groups = this) {
    is i_2 -> groups.k(name)
    else -> throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
}
