package sections

/**
 * Header subtitles for empty My Stash sections.
 */
object EmptyStates {

    /** A sentence in three parts; the middle part names where to get content. */
    class Content(val start: String, val link: String, val end: String) : SectionSubtitle("$start$link$end")
}
