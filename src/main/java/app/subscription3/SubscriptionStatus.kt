/*
 * Lifecycle states of a subscription, parcelled by constant name.
 */
package app.subscription3

enum class SubscriptionStatus {
    Undefined,
    Trial,
    ActivePaid,
    CancelAtPeriodEnd,
    Ended,
    GracePeriod,
    OnHold,
    Paused,
    PendingDeferredUpgradeOrDowngrade,
}
