package sections

/**
 * The My Stash carousels whose headers lead to a full list.
 */
object Sections {
    object ShowsAndAlbums : Section
    object Webcasts : Section
}
