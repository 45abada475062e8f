/*
 * Contract exposing an artist's identifier and a name that may be null.
 */
package app.container

interface ArtistInfo2 {

    fun artistId(): String

    fun artistName(): String?
}
