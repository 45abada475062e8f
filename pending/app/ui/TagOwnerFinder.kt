/*
 * Returns the back-press dispatcher owner stored in a view's tag, or null if there is none or it
 * is another type.
 */
package app.ui

import android.view.View

internal object TagOwnerFinder : Function1<View, OnBackPressedDispatcherOwner?> {

    override fun invoke(view: View): OnBackPressedDispatcherOwner? {
        val tag = view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner)

        return tag as? OnBackPressedDispatcherOwner
    }
}
