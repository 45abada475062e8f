/*
 * Backs a SwipeFragmentAdapter with a SwipeStateHelper: each fragment query is delegated to the
 * helper, and prepareFragments forwards the swipe direction to the helper's shift.
 */
package app.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

public class PagerFragmentAdapter(
  fragmentManager: FragmentManager,
  private val fragmentSource: SwipeStateHelper<*, String>
) : SwipeFragmentAdapter(fragmentManager) {

  override fun getCurrentFragment(): Fragment =
    fragmentSource.currentFragment

  override fun getNextFragment(): Fragment =
    fragmentSource.previousFragment

  override fun getPreviousFragment(): Fragment =
    fragmentSource.nextFragment

  override fun prepareFragments(isShiftToNext: Boolean) {
    fragmentSource.shift(isShiftToNext)
  }
}
