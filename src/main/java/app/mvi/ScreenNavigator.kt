/*
 * Routes screen changes through the router reached from a weakly held fragment, so the navigator
 * does not keep the fragment alive. Once the fragment is collected, dispatch receives null.
 */
package app.mvi

import androidx.fragment.app.Fragment
import app.routing.dispatch
import com.github.terrakok.cicerone.Screen
import java.lang.ref.WeakReference
import navigation2.DefaultRouter

open class ScreenNavigator(private val fragmentRef: WeakReference<Fragment>) {

    protected val fragment: Fragment?
        get() = fragmentRef.get()

    protected open fun dispatch(action: (DefaultRouter) -> Unit) {
        fragment.dispatch(action)
    }

    fun openScreen(screen: Screen) = dispatch {it.forward(screen) }

    fun replaceScreen(screen: Screen) = dispatch {it.replaceScreen(screen) }
}
