/*
 * Contract for objects that report whether they should be shown.
 */
package policy

interface Visible {
    fun isVisible(): Boolean
}
