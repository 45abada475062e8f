/*
 * Result codes that the billing library's numeric responses are reduced to.
 */
package billing2

enum class BillingResponseCode {
    OK,
    ITEM_ALREADY_OWNED,
    ITEM_UNAVAILABLE,
    USER_CANCELED,
    COMMON_ERROR,
    NETWORK_ERROR,
    SERVICE_UNAVAILABLE,
}
