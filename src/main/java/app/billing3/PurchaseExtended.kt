/*
 * Pairs a purchase with its SKU details, which may be absent.
 */
package app.billing3

import billing2.Purchase2
import billing2.SkuDetails2

data class PurchaseExtended(val purchase: Purchase2, val skuDetail: SkuDetails2?)
