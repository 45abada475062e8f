package app.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

public class PagerFragmentAdapter(
  fragmentManager: FragmentManager,
  private val fragmentSource: SwipeStateHelper<*, String>
) : SwipeFragmentAdapter(fragmentManager) {

  override val currentFragment: Fragment
    get() = fragmentSource.currentFragment

  /**
   * Next and previous are crossed against the source: nextFragment reads previousFragment, and the
   * reverse.
   */
  override val nextFragment: Fragment
    get() = fragmentSource.previousFragment

  override val previousFragment: Fragment
    get() = fragmentSource.nextFragment

  /**
   * The getters read their fragments only after the source has shifted.
   */
  override fun prepareFragments(isShiftToNext: Boolean) {
    fragmentSource.shift(isShiftToNext)
  }
}
