/*
 * Builds and shows an AppCompat popup menu anchored to a view from a list of menu entries,
 * forwarding taps on action entries to a listener. Style, gravity and listeners are read only
 * inside show, so setters must be called before it to affect that popup. Each action entry gets
 * its list index as item id, which the click handler uses to find the entry again. A lifecycle
 * observer on the fragment dismisses the current popup when the fragment stops.
 */
package net.bravatec.livephish.ui.menuPopup

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.Menu
import android.view.View
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference
import menuitems.MenuActionItem
import menuitems.MenuEntry
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.appcompat.widget.PopupMenu

class PopupMenuManager(
    private val fragmentRef: WeakReference<Fragment>
) {
    /**
     * Holds the most recently shown popup so dismiss and onStop can close it.
     */
    private var menu: PopupMenu? = null
    private var clickListener: ItemClickListener? = null
    private var dismissListener: PopupMenu.OnDismissListener? = null
    private var style: MenuStyle = MenuStyle.Default()
    private var gravity = Gravity.END or Gravity.BOTTOM

    private val lifecycleCallback = object : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
            menu?.dismiss()
        }
    }

    init {
        // Registered once at construction; if the fragment is already gone, no observer is added.
        fragmentRef.get()?.lifecycle?.addObserver(lifecycleCallback)
    }

    fun setMenuStyle(menuStyle: MenuStyle) {
        style = menuStyle
    }

    fun dismiss() = menu?.dismiss()

    fun setDismissListener(listener: PopupMenu.OnDismissListener) {
        dismissListener = listener
    }

    fun setItemClickListener(listener: ItemClickListener) {
        clickListener = listener
    }

    fun setBottomStartGravity() {
        gravity = Gravity.START or Gravity.BOTTOM
    }

    fun show(anchorView: View, items: List<MenuEntry>) {
        // Without a context, such as after the fragment was collected, nothing is shown.
        val context = getContext() ?: return

        val popupMenu = PopupMenu(
            ContextThemeWrapper(context, style.styleRes),
            anchorView
        )

        populateMenu(popupMenu, context, items)

        popupMenu.menu.setGroupDividerEnabled(true)
        popupMenu.setGravity(gravity)
        popupMenu.setForceShowIcon(true)
        // The item id is the index into items set by populateMenu; returning true marks the click
        // as handled.
        popupMenu.setOnMenuItemClickListener { menuItem ->
            items[menuItem.itemId].let {
                if (it is MenuActionItem) {
                    clickListener?.onItemClick(it)
                }
            }
            true
        }

        dismissListener?.let { popupMenu.setOnDismissListener(it) }

        menu = popupMenu
        popupMenu.show()
    }

    private fun formatTitle(context: Context, item: MenuActionItem): CharSequence {
        // A colour resource wraps the whole title in a colour span; without one the plain string
        // is used.
        return item.textColorRes?.let { colorRes ->
            SpannableString(context.getString(item.titleRes)).apply {
                val color = ContextCompat.getColor(context, colorRes)
                setSpan(
                    ForegroundColorSpan(color),
                    0, length, 0
                )
            }
        } ?: context.getString(item.titleRes)
    }

    private fun getContext(): Context? {
        return fragmentRef.get()?.context
    }

    // Entries that are not actions start a new divider group
    private fun populateMenu(
        menu: PopupMenu,
        context: Context,
        items: List<MenuEntry>
    ) {
        // Example: entries [A, divider, B, C] give A group 0 id 0, then B and C group 1 ids 2 and
        // 3.
        var groupId = 0
        items.forEachIndexed { i, item ->
            if (item is MenuActionItem) {
                val title = formatTitle(context, item)
                menu.menu
                    .add(groupId, i, Menu.NONE, title)
                    .setIcon(item.getIcon(style))
            } else {
                groupId++
            }
        }
    }

    interface ItemClickListener {
        fun onItemClick(item: MenuActionItem)
    }
}
