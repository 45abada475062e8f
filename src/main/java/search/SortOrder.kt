package search

/**
 * Sort order options.
 *
 * - asc: Ascending order
 * - desc: Descending order
 */
enum class SortOrder(val value: String) {
    /**
     * String lookups must compare against value, which differs from the constant name.
     */
    ASCENDING("asc"),
    DESCENDING("desc")
}
