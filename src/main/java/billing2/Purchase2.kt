/*
 * Purchase record given to callers, kept apart from the billing library's types.
 */
package billing2

interface Purchase2 {
    val skus: List<String>
    val purchaseToken: String
    val purchaseState: Int
    val purchaseTime: Long
    val signature: String
    val originalJson: String
    val isPurchased: Boolean
}
