/*
 * SkuDetails2 implementation whose price and currency default to null.
 */
package billing2

data class RegularSkuDetails(
    override val sku: String,
    override val type: SkuType,
    override val price: String? = null,
    override val currency: String? = null
) : SkuDetails2
