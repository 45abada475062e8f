/*
 * Declares the access tier a policy source reports: All or Free.
 */
package policy

interface AccessPolicy {
    fun getAccessTier(): AccessTier
    enum class AccessTier {
        All,
        Free
    }
}
