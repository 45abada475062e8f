/*
 * Product description whose price and currency may be absent.
 */
package billing2

interface SkuDetails2 {
    val sku: String
    val type: SkuType
    val price: String?
    val currency: String?
}
