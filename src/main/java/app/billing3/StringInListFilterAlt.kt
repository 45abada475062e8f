/*
 * Predicate that accepts a SKU string found in the given list, with the same logic as
 * StringInListFilter.
 */
package app.billing3

class StringInListFilterAlt(private val skus: List<String>) : Function1<String, Boolean> {
    override fun invoke(sku: String): Boolean {
        return skus.contains(sku)
    }
}
