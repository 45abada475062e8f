package section

import sections.Section

/**
 * Taps on a section header's "view all".
 */
interface SectionActionListener {
    fun onViewAllClicked(section: Section)
}
