package search

/**
 * Media type filter.
 *
 * - any: Audio and video
 * - audio: Audio only
 * - video: Video only
 */
enum class MediaType(val value: String) {
    /**
     * Here value is the lowercase constant name, unlike in SortOrder.
     */
    ANY("any"),
    AUDIO("audio"),
    VIDEO("video")
}
