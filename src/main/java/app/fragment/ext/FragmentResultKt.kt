/*
 * Fragment shortcuts that send result calls to the parent fragment manager, so results reach
 * listeners registered with that same manager. setFragmentResultListener passes this fragment as
 * the lifecycle owner.
 */
package app.fragment.ext

import android.os.Bundle
import androidx.fragment.app.Fragment

fun Fragment.clearFragmentResult(requestKey: String) {
    parentFragmentManager.clearFragmentResult(requestKey)
}

fun Fragment.clearFragmentResultListener(requestKey: String) {
    parentFragmentManager.clearFragmentResultListener(requestKey)
}

fun Fragment.setFragmentResult(requestKey: String, result: Bundle) {
    parentFragmentManager.setFragmentResult(requestKey, result)
}

fun Fragment.setFragmentResultListener(requestKey: String, listener: (String, Bundle) -> Unit) {
    parentFragmentManager.setFragmentResultListener(requestKey, this) { key, bundle ->
        listener(key, bundle)
    }
}
