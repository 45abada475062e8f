/*
 * Contract for objects that report whether they have been liked.
 */
package policy

interface Likeable {
    fun isLiked(): Boolean
}
