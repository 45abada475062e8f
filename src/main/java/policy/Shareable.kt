/*
 * Contract for objects that report whether they can be shared.
 */
package policy

interface Shareable {
    fun isShareable(): Boolean
}
