/*
 * Runs a ValueConsumer only for a non-null value, or a live weak-reference referent. Otherwise
 * nothing happens.
 */
package app.util2

import java.lang.ref.WeakReference

fun <T> T?.ifNotNull(predicateAction: ValueConsumer<T>) {
    if (this != null) {
        predicateAction.accept(this)
    }
}

fun <T> WeakReference<T>?.ifReferentAlive(predicateAction: ValueConsumer<T>) {
    if (this != null) {
        // get() is read once, so the referent cannot be collected between the null check and the
        // call.
        val referent = this.get()
        referent?.let { predicateAction.accept(it) }
    }
}
