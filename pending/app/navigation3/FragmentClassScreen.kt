package app.navigation3

import androidx.fragment.app.Fragment
import screens.Navigable
import screens.Screen

class FragmentClassScreen(private val screen: Screen) : Navigable {

    /**
     * Returns null unless the wrapped screen is a navigation.FragmentScreen.
     */
    fun getFragmentClass(): Class<out Fragment>? = when (screen) {
        is navigation.FragmentScreen -> screen.screenClass
        else -> null
    }
}
