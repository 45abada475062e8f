package feed

import sections.Section

/**
 * The sections of the Home feed.
 */
object HeaderStyles {
    object Featured : Section
    object MostPopular : Section
    object RecentlyAdded : Section
    object TopSongs : Section

    /** The top shelf of Home: the featured shows. */
    val Primary: Section get() = Featured
}
