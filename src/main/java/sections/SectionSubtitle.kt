package sections

/**
 * A line shown under a section header's title. My Stash headers give their own kinds
 * (feed.data.HeaderContent, EmptyStates.Content); two subtitles with the same text are equal.
 */
open class SectionSubtitle(val text: String) {
    override fun equals(other: Any?): Boolean = other is SectionSubtitle && other.text == text
    override fun hashCode(): Int = text.hashCode()
    override fun toString(): String = "SectionSubtitle(text=$text)"
}
