/*
 * Contract for objects that report whether they are bookmarked.
 */
package policy

interface Bookmarkable {
    fun isBookmarked(): Boolean
}
