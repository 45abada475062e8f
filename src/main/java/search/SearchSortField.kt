package search

/**
 * Sort field options.
 *
 * - date: Sorted by date
 * - publishDate: Sorted by publish date
 * - location: Sorted by location
 */
enum class SearchSortField(val value: String) {
    DATE("date"),
    /**
     * value is camelCase "publishDate", not derived from the constant name.
     */
    PUBLISH_DATE("publishDate"),
    LOCATION("location")
}
