/*
 * Plan tiers; declaration order ranks Standart below Hifi in comparisons.
 */
package app.billing

enum class SubscriptionTier {
    Standart,
    Hifi
}
