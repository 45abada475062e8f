/*
 * Payment channels a subscription comes from, parcelled by constant name.
 */
package app.subscription3

enum class SubscriptionGateway {
    Nugsnet,
    GooglePlay,
    iTunes,
    Stripe,
    TeldaVia,
}
