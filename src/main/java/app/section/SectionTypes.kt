package app.section

import sections.Section

/**
 * The sections of the Watch feed.
 */
object SectionTypes {
    object RecentlyAdded : Section
    object Artists : Section
}
