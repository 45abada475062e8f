package app.content

interface PlaylistItem2 : MediaItem2 {
    /**
     * Id and title of the container this entry belongs to; the id is non-null.
     */
    fun getContainerId(): String

    fun getContainerTitle(): String?

    fun getVenueName(): String?
    fun getVenueCity(): String?
    fun getVenueState(): String?

    fun getSharingAlbumTitle(): String?
}
