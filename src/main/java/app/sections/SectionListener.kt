/*
 * onSectionSelected defaults to doing nothing, so implementers may skip overriding it.
 */
package app.sections

import sections.Section

interface SectionListener {
    fun onSectionSelected(section: Section) {
    }
}
