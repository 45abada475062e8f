/*
 * Contract for objects that report whether their contents can be sorted.
 */
package policy

interface Sortable {
    fun isSortable(): Boolean
}
