package feed

import androidx.annotation.DimenRes
import net.bravatec.livephish.R

/** An enum class representing the size of space displayed in the feed. */
enum class SpaceSize(@DimenRes val spaceResId: Int) {
  /**
   * Each size refers to a dimension resource rather than a raw pixel value.
   */
  Small(R.dimen.space_small),

  Normal(R.dimen.space_normal),

  Large(R.dimen.space_large),

  Enormous(R.dimen.space_enormous)
}
