package app.analytics2

/**
 * Event holding metadata for playback initiated through [PlaybackEvent].
 * Allows differentiating of playback initiation location for different types of content.
 */
data class PlaybackInitEvent (
    /**
     * Top level containing location for the playback initiation.
     */
    val tab: String,

    /**
     * Section within the tab where playback was initiated, if tracked.
     */
    val section: String?,

    /**
     * Specific name for the screen where playback was initiated, if tracked.
     */
    val page: String?,

    /**
     * Type for the container that initiated playback.
     */
    val type: PlaybackModels.UserContentPlayed.ContentType2,

    // playback metadata

    val subtype: PlaybackModels.UserContentPlayed.ContentSubtype,

    /**
     * Identifier for the show containing the played content.
     */
    val showId: String?,
    /**
     * Common name for the show containing the played content.
     */
    val showName: String?,
    /**
     * Identifier for the artist for the played content.
     */
    val artistId: String?,
    /**
     * Common name for the artist for the played content.
     */
    val artistName: String?,
) {
    /**
     * Joins tab, section and page with " - " and skips null parts. For example, tab "Home",
     * section null and page "Artist" give "Home - Artist". An empty, non-null section still adds "
     * - ".
     */
    fun describe(): String {
        return buildString {
            append(this@PlaybackInitEvent.tab)
            this@PlaybackInitEvent.section?.also {
                append(" - $it")
            }
            this@PlaybackInitEvent.page?.also {
                append(" - $it")
            }
        }
    }

    /**
     * Replaces the generated data-class toString. It lists every property under a fixed label that
     * is not the class name.
     */
    override fun toString(): String =
        "AmplitudePlaybackInitEvent(tab=$tab, section=$section, page=$page, type=$type, subtype=$subtype, showId=$showId, showName=$showName, artistId=$artistId, artistName=$artistName)"

    /**
     * Attribute key and event name strings. The keys contain spaces. Changing one changes the name
     * under which that value is recorded wherever the constant is used.
     */
    companion object {
        const val TAB_KEY = "tab"
        const val SECTION_KEY = "section"
        const val PAGE_KEY = "page"

        const val PATH_KEY = "path"
        const val SHOW_ID_KEY = "show id"
        const val SHOW_NAME_KEY = "show name"
        const val ARTIST_ID_KEY = "artist id"
        const val ARTIST_NAME_KEY = "artist name"

        const val EVENT_NAME = "User_Playback_Initiated"
    }
}
