/*
 * Predicate that accepts a SKU string only if it appears in the given list.
 */
package app.billing3

class StringInListFilter(private val skus: List<String>) : Function1<String, Boolean> {
    override fun invoke(sku: String): Boolean {
        return skus.contains(sku)
    }
}
