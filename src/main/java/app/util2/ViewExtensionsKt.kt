/*
 * Shortcuts to reach a binding's context and resources through its root view, and a layout
 * inflater from a view group.
 */
package app.util2

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

inline val ViewBinding.context: Context get() = this.root.context

inline val ViewGroup.inflater: LayoutInflater get() = LayoutInflater.from(this.context)

inline val ViewBinding.resources: Resources get() = this.root.resources

/**
 * Null, empty or whitespace-only text hides the view as GONE, so it takes no layout space. The
 * text is still assigned, even while hidden.
 */
fun TextView.setTextOrHide(text: String?) {
    this.isVisible = !text.isNullOrBlank()
    this.text = text
}
