/*
 * Fans billing success and error callbacks out to listeners held through weak references, so
 * registering does not keep a listener alive; notifications iterate a snapshot of the
 * copy-on-write list.
 */
package app.billing3

import logging.Logger
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

class CompositeBillingListener(private val tag: String) : BillingListenerRegistry, BillingListener {

    private val listeners: CopyOnWriteArrayList<WeakReference<BillingListener>> = CopyOnWriteArrayList()

    override fun addListener(listener: BillingListener) {
        // Compares with ==, so a listener equal to one already registered is not added a second
        // time.
        listeners.find { weakRef -> weakRef.get() == listener }
            ?: listeners.add(WeakReference(listener))
    }

    override fun removeListener(listener: BillingListener) {

        // Drops the given listener together with references whose listener was already collected
        val deadOnes = listeners
            .filter { weakRef -> listOf(listener, null).contains(weakRef.get()) }
            .toSet()

        listeners.removeAll(deadOnes)
    }

    override fun onSuccess() {
        Logger.debug("notify $tag onPurchasesUpdated callback")
        // Collected listeners give null and are skipped; their stale references stay in the list
        // until removeListener prunes them.
        listeners.forEach { weakRef -> weakRef.get()?.onSuccess() }
    }

    override fun onError(error: BillingListener.BillingError) {
        Logger.debug("notify $tag onPurchasesUpdateError with $error")
        listeners.forEach { weakRef -> weakRef.get()?.onError(error) }
    }
}
