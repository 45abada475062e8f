package sections

/**
 * A line shown under a section header's title.
 */
data class SectionSubtitle(val text: String)
