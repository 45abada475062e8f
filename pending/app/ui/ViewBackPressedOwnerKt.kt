/*
 * Stores a back-press dispatcher owner on a view and finds one by searching from that view up
 * through its parents.
 */
package app.ui

import android.view.View

/**
 * The nearest view holding an owner wins, starting with this view; the result is null if none is
 * found up to the root.
 */
@JvmName("get")
public fun View.getOnBackPressedDispatcherOwner(): OnBackPressedDispatcherOwner? =
    generateSequence(
        seed = this,
        nextFunction = ParentViewFinder,
    )
        .mapNotNull(TagOwnerFinder)
        .firstOrNull()

@JvmName("set")
public fun View.setOnBackPressedDispatcherOwner(newOwner: OnBackPressedDispatcherOwner) {
    setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, newOwner)
}
