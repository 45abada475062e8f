/*
 * Fills a fragment's tab header by setting the title text and wiring the settings button to a
 * caller-supplied action. The fragment is reached through a weak reference, so the binder does not
 * keep it alive.
 */
package app.navigation.tabs

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import net.bravatec.livephish.R

class TabHeaderBinder(
    private val weakFragment: WeakReference<Fragment>
) {

    private val fragment: Fragment? get() = weakFragment.get()

    fun bindHeader(
        @StringRes titleResId: Int,
        settingsAction: () -> Unit
    ) {
        // Nothing happens if the fragment was collected or has no view yet, and either child view
        // that is missing is skipped on its own.
        fragment?.view?.run {

            val titleTextView = findViewById<TextView>(R.id.text_tab_title)
            val settingsButton = findViewById<View>(R.id.button_settings)

            titleTextView?.setText(titleResId)
            settingsButton?.setOnClickListener { settingsAction() }
        }
    }
}
