/*
 * Maps each subscription status to a fixed camel-case string. The when has no else branch, so a
 * new status needs its own branch before this compiles.
 */
package app.subscription.status

import app.subscription3.SubscriptionStatus

fun SubscriptionStatus.castLabel(): String = when (this) {
    SubscriptionStatus.Undefined -> "undefined"
    SubscriptionStatus.Trial -> "trial"
    SubscriptionStatus.ActivePaid -> "activePaid"
    // Labels don't always match the names: CancelAtPeriodEnd gives "cancelsAtPeriodEnd" and
    // GracePeriod gives "inGracePeriod".
    SubscriptionStatus.CancelAtPeriodEnd -> "cancelsAtPeriodEnd"
    SubscriptionStatus.Ended -> "ended"
    SubscriptionStatus.OnHold -> "onHold"
    SubscriptionStatus.GracePeriod -> "inGracePeriod"
    SubscriptionStatus.Paused -> "paused"
    SubscriptionStatus.PendingDeferredUpgradeOrDowngrade -> "pendingDeferredUpgradeOrDowngrade"
}
