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
import app.lifecycle.compat.h_2
import app.lifecycle.compat.s_2
import x.t_2

class PopupMenuManager(
    private val fragmentRef: WeakReference<Fragment>
) {
    private var menu: t_2? = null
    private var clickListener: ItemClickListener? = null
    private var dismissListener: t_2.d_2? = null
    private var style: MenuStyle = MenuStyle.Default()
    private var gravity = Gravity.END or Gravity.BOTTOM

    private val lifecycleCallback = object : h_2 {
        override fun e(owner: s_2) {
            menu?.a()
        }
    }

    init {
        // If the fragment is already gone, no lifecycle callback is registered.
        fragmentRef.get()?.lifecycle?.a(lifecycleCallback)
    }

    fun setMenuStyle(menuStyle: MenuStyle) {
        style = menuStyle
    }

    fun dismiss() = menu?.a()

    fun setDismissListener(listener: t_2.d_2) {
        dismissListener = listener
    }

    fun setItemClickListener(listener: ItemClickListener) {
        clickListener = listener
    }

    /**
     * Gravity is read in show(), so this affects later calls only.
     */
    fun setBottomStartGravity() {
        gravity = Gravity.START or Gravity.BOTTOM
    }

    fun show(anchorView: View, items: List<MenuEntry>) {
        // If the fragment is cleared or detached, nothing is shown.
        val context = getContext() ?: return

        val popupMenu = t_2(
            ContextThemeWrapper(context, style.styleRes),
            anchorView
        )

        populateMenu(popupMenu, context, items)

        popupMenu.d().setGroupDividerEnabled(true)
        popupMenu.i(gravity)
        popupMenu.h(true)
        popupMenu.k { menuItem ->
            items[menuItem.itemId].let {
                if (it is MenuActionItem) {
                    clickListener?.onItemClick(it)
                }
            }
            true
        }

        // Only a listener set before show() reaches this popup.
        dismissListener?.let { popupMenu.j(it) }

        // Only the latest popup is kept; an earlier one is no longer referenced here.
        menu = popupMenu
        popupMenu.l()
    }

    private fun formatTitle(context: Context, item: MenuActionItem): CharSequence {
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
        menu: t_2,
        context: Context,
        items: List<MenuEntry>
    ) {
        // Groups split at each non-action entry: [A, sep, B, C] puts A in group 0 and B, C in
        // group 1.
        var groupId = 0
        items.forEachIndexed { i, item ->
            if (item is MenuActionItem) {
                val title = formatTitle(context, item)
                menu.d()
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
