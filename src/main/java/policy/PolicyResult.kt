/*
 * Pairs a value with its lock state; it is available only when playable and no lock reason is set.
 */
package policy

data class PolicyResult<T>(
    val source: T,
    val lockReason: TeldaViaProvider? = null,
    private val isPlayable: Boolean = true
) {

    fun isAvailable(): Boolean = isPlayable && lockReason == null

    fun hasLockReason(): Boolean = lockReason != null

    enum class TeldaViaProvider {
        TeldaVia
    }
}
