package app.actions

import androidx.fragment.app.Fragment
import app.provider.StreamInfoProvider
import navigation2.DefaultRouter

/**
 * Finds what a screen navigates with: the router of the nearest enclosing tab or pager (a parent
 * fragment, else the activity, that is a [StreamInfoProvider]).
 */
object ActionHelper {

    /**
     * The fragment itself is skipped, so a provider that asks for its own outer router gets its
     * parent's.
     */
    @JvmStatic
    fun getRouter(fragment: Fragment): DefaultRouter? {
        var parent = fragment.parentFragment
        while (parent != null) {
            (parent as? StreamInfoProvider)?.streamInfo?.let { return it }
            parent = parent.parentFragment
        }
        return (fragment.activity as? StreamInfoProvider)?.streamInfo
    }

    @JvmStatic
    fun routerFor(fragment: Fragment): DefaultRouter? = getRouter(fragment)

    /** Does nothing when no router encloses the fragment. */
    @JvmStatic
    fun withRouter(fragment: Fragment, action: (DefaultRouter) -> Unit) {
        getRouter(fragment)?.let(action)
    }

    /**
     * Runs the action on the router whose stack holds the fragment's screen (its tab's, else the
     * activity's main router): `exit` there closes the screen, as TabContainerFragment does.
     */
    @JvmStatic
    fun withHost(fragment: Fragment, action: (DefaultRouter) -> Unit) = withRouter(fragment, action)
}
