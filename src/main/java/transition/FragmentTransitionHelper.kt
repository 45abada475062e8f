/*
 * Sets a fragment transaction's enter, exit, pop-enter and pop-exit animations from the screen's
 * transition type. Slide left and slide up each use four animation resources, and every other case
 * resets the animations to 0, which means none.
 */
package transition

import androidx.fragment.app.FragmentTransaction
import navigation.Screen
import net.bravatec.livephish.R
import com.github.terrakok.cicerone.androidx.FragmentScreen

object FragmentTransitionHelper {
    private fun clearTransition(fragmentTransaction: FragmentTransaction) {
        fragmentTransaction.setCustomAnimations(0,0)
    }

    fun applyTransition(fragmentTransaction: FragmentTransaction, fragmentScreen: FragmentScreen) {
        // Screens that are not a Screen carry no transition type, so they get no animation.
        val screen = fragmentScreen as? Screen<*> ?: run {
            clearTransition(fragmentTransaction)
            return
        }
        // NONE falls to else and clears the animations.
        when(screen.getTransitionType()) {
            TransitionType.SLIDE_LEFT ->
                fragmentTransaction.setCustomAnimations(
                    R.anim.fragment_slide_left_enter,
                    R.anim.fragment_slide_left_exit,
                    R.anim.fragment_pop_left_enter,
                    R.anim.fragment_pop_left_exit
                )
            TransitionType.SLIDE_UP ->
                fragmentTransaction.setCustomAnimations(
                    R.anim.fragment_slide_up_enter,
                    R.anim.fragment_slide_up_exit,
                    R.anim.fragment_pop_up_enter,
                    R.anim.fragment_pop_up_exit
                )
            else -> clearTransition(fragmentTransaction)
        }
    }
}
