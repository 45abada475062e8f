/*
 * Takes a priority whose value RateAppManager adds toward the 1000-point prompt threshold.
 */
package rateapp

interface RatePromptTrigger {
    fun trigger(priority: RatePriority)
}
