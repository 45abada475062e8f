/*
 * Returns a view's parent, or null when the parent is not a View, which ends an upward walk.
 */
package app.ui

import android.view.View

internal object ParentViewFinder : Function1<View, View?> {

    override fun invoke(view: View): View? {
        val parent = view.parent
        return parent as? View
    }
}
