/*
 * Subscription replacement modes, turned into integer codes by replacementMode().
 */
package billing2

// Replacement mode
enum class ReplacementMode {
    WITH_TIME_PRORATION,
    CHARGE_PRORATED_PRICE,
    WITHOUT_PRORATION,
    DEFERRED,
    CHARGE_FULL_PRICE,
}
