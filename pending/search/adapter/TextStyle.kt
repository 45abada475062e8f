package search.adapter

import n.n_2
import net.bravatec.livephish.R

/**
 * Holds a color resource id, not a resolved color; resolve it through a Context.
 */
enum class TextStyle(@n_2 val textColor: Int) {
    Recent(R.color.white),
    Result(R.color.secondary_blue),
}
