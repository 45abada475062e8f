/*
 * Adds a track count to the common MediaItem2 properties.
 */
package app.content

interface AlbumItem : MediaItem2 {

    fun getTracksNumber(): Int
}
