/*
 * Contract for objects that report whether they are currently enabled.
 */
package policy

interface Enableable {
    fun isEnabled(): Boolean
}
