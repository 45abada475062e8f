/*
 * Being a fun interface, it can be built from a lambda or a function reference.
 */
package app.sorting2

fun interface SectionListener {
    fun onSectionSelected(title: String)
}
