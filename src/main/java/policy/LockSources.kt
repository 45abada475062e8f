/*
 * Reports why something is locked, as a list that can hold several reasons.
 */
package policy

interface LockSources {
    fun getLockReasons(): List<LockReason>
    enum class LockReason {
        Sony,
        Deferred
    }
}
