/*
 * Adapts three plain callbacks to Android's TextWatcher, forwarding each watcher method's
 * arguments unchanged to the function given for it.
 */
package app.ui.text

import android.text.Editable
import android.text.TextWatcher

/**
 * The constructor order is after, before, changed, which differs from the order TextWatcher calls
 * them, so positional callers must follow it.
 */
class CallbackTextWatcher(
    private val afterCallback: (Editable?) -> Unit,
    private val beforeCallback: (CharSequence?, Int, Int, Int) -> Unit,
    private val onChangedCallback: (CharSequence?, Int, Int, Int) -> Unit
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        afterCallback(s)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        beforeCallback(s, start, count, after)
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        onChangedCallback(s, start, before, count)
    }
}
