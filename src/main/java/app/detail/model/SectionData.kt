/*
 * Holds a section title, with subtitle and action title defaulting to null.
 */
package app.detail.model

data class SectionData(val title: String, val subtitle: String? = null, val actionTitle: String? = null) :
    ReleaseDetailsItem()
