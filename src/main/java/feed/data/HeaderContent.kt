package feed.data

import sections.SectionSubtitle

/**
 * What a My Stash section header shows under its title instead of items.
 */
object HeaderContent {

    /** A user without a plan: the subscribe call followed by its explanation. */
    class Subscribe(val title: String, val subtitle: String) : SectionSubtitle("$title $subtitle")

    /** A section with nothing in it yet. */
    class Empty(text: String) : SectionSubtitle(text)
}
