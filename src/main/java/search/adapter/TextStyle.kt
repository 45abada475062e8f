/*
 * Header styles, each carrying the colour resource used for its text.
 */
package search.adapter

import androidx.annotation.ColorRes
import net.bravatec.livephish.R

enum class TextStyle(@ColorRes val textColor: Int) {
    Recent(R.color.white),
    Result(R.color.secondary_blue),
}
