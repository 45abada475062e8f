package app.routing

import androidx.fragment.app.Fragment
import app.actions.ActionHelper
import navigation2.DefaultRouter

/**
 * Runs a navigation action on the router that encloses this fragment; nothing happens once the
 * fragment is gone or has no enclosing router.
 */
fun Fragment?.dispatch(action: (DefaultRouter) -> Unit) {
    this?.let { ActionHelper.withRouter(it, action) }
}
