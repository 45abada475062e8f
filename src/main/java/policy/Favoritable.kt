/*
 * Contract for objects that report whether they are marked favorite.
 */
package policy

interface Favoritable {
    fun isFavorite(): Boolean
}
