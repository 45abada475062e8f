/*
 * Accepts trigger calls of any priority and does nothing with them.
 */
package rateapp

class NoOpRatePromptTrigger : RatePromptTrigger {
    override fun trigger(priority: RatePriority) { /* No-op */ }
}
