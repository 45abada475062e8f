/*
 * Callback contract that reports a billing outcome as success or one of five error kinds.
 */
package app.billing3

interface BillingListener {
    fun onSuccess()
    fun onError(error: BillingError)

    enum class BillingError {
        Purchase,
        ItemNotFound,
        BillingClientNotReady,
        GooglePlayNotConnected,
        SendToken
    }
}
