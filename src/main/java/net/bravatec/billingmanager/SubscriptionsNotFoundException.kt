package net.bravatec.billingmanager

/**
 * Thrown when user doesn't have any active subscriptions in Billing Manager.
 */
class SubscriptionsNotFoundException : RuntimeException()
