/*
 * Length of a subscription's billing cycle: monthly or yearly.
 */
package app.billing

enum class BillingPeriod {
    Month,
    Year
}
