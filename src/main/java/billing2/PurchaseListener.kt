/*
 * Callbacks for purchase updates, purchase errors and loss of the service connection.
 */
package billing2

interface PurchaseListener {
    fun onPurchasesUpdated(purchases: List<Purchase2>?)
    fun onPurchaseError(errorCode: BillingResponseCode, purchases: List<Purchase2>?)
    fun onServiceDisconnected()
}
