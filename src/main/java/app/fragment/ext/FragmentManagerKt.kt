package app.fragment.ext

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.annotation.MainThread

/* Convenience methods for performing fragment transactions */

/**
 * Begins a transaction, applies [body] to it and commits it,
 * allowing state loss if [allowStateLoss] is true.
 */
inline fun FragmentManager.commit(
    allowStateLoss: Boolean = false,
    crossinline body: FragmentTransaction.() -> Unit
) {
    // body always runs before the single closing call, which depends only on allowStateLoss.
    beginTransaction().apply {
        body()
        if (allowStateLoss) commitAllowingStateLoss() else commit()
    }
}

/**
 * Begins a transaction, applies [body] to it and commits it now if [now] is true, later otherwise,
 * allowing state loss if [allowStateLoss] is true.
 */
@Deprecated(
    message = "Use commit { .. } or commitNow { .. } extensions"
)
inline fun FragmentManager.commitNowOrLater(
    now: Boolean = false,
    allowStateLoss: Boolean = false,
    crossinline body: FragmentTransaction.() -> Unit
) {
    beginTransaction().apply {
        body()
        // Each of the four flag combinations reaches a distinct call; allowStateLoss only chooses
        // within the immediate pair or the deferred pair.
        when {
            now && allowStateLoss -> commitNowAllowingStateLoss()
            now -> commitNow()
            allowStateLoss -> commitAllowingStateLoss()
            else -> commit()
        }
    }
}

/**
 * Begins a transaction, applies [body] to it and commits it now,
 * allowing state loss if [allowStateLoss] is true.
 */
@MainThread
inline fun FragmentManager.commitNow(
    allowStateLoss: Boolean = false,
    body: FragmentTransaction.() -> Unit
) {
    // body is not crossinline here, so a non-local return from it skips the closing call.
    beginTransaction().apply {
        body()
        if (allowStateLoss) commitNowAllowingStateLoss() else commitNow()
    }
}
