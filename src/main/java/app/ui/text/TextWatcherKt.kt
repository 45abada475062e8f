/*
 * Builds text watchers from lambdas and attaches them to a TextView. The extension shortcuts set
 * one callback and leave the others as no-ops. Each call adds a new watcher, and the returned
 * watcher is the handle needed to remove it with removeTextChangedListener.
 */
package app.ui.text

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

/**
 * Adds a [TextWatcher] built from the given callbacks to [view] and returns it.
 * Callbacks that are not given do nothing.
 */
fun addTextWatcher(
    view: TextView,
    beforeTextChanged: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> },
    onTextChanged: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> },
    afterTextChanged: (Editable?) -> Unit = {}
): TextWatcher = CallbackTextWatcher(afterTextChanged, beforeTextChanged, onTextChanged)
    .also(view::addTextChangedListener)

/**
 * crossinline is required because the callback is placed inside a lambda that the watcher stores,
 * which rules out non-local returns from it.
 */
inline fun TextView.addAfterTextChangedListener(crossinline callback: (Editable?) -> Unit): TextWatcher =
    addTextWatcher(this, afterTextChanged = { callback(it) })

inline fun TextView.addBeforeTextChangedListener(crossinline callback: (CharSequence?, Int, Int, Int) -> Unit): TextWatcher =
    addTextWatcher(this, beforeTextChanged = { text, start, count, after -> callback(text, start, count, after) })

inline fun TextView.addOnTextChangedListener(crossinline callback: (CharSequence?, Int, Int, Int) -> Unit): TextWatcher =
    addTextWatcher(this, onTextChanged = { text, start, before, count -> callback(text, start, before, count) })
