package app.regex

import kotlin.text.MatchGroupCollection
import kotlin.text.MatchNamedGroupCollection

/**
 * Lookup by name works only on MatchNamedGroupCollection; any other group collection throws.
 */
@SinceKotlin("1.2")
fun MatchGroupCollection.findNamedGroup(name: String): MatchGroup? = when (val groups = this) {
    is MatchNamedGroupCollection -> groups.get(name)
    else -> throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
}
