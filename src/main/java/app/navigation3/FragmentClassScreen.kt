package app.navigation3

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Screen

class FragmentClassScreen(private val screen: Screen) : Command {

    /**
     * Returns null unless the wrapped screen is a navigation.Screen.
     */
    fun getFragmentClass(): Class<out Fragment>? = when (screen) {
        is navigation.Screen<*> -> screen.getScreenClass()
        else -> null
    }
}
