/*
 * Trial or non-trial plan kinds, each carrying its wire string.
 */
package billing4

enum class PlanType(val value: String) {
    Trial("trial"),
    NonTrial("nonTrial")
}
