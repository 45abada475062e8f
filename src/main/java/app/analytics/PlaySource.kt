/*
 * Names the screens or features that playback can start from, each with a lowercase label.
 */
package app.analytics

enum class PlaySource(private val value: String) {
    HOME("home"),
    BROWSING("browsing"),
    STASH("stash"),
    FOR_YOU("for you"),
    WATCH("watch"),
    RESTORED("restored"),
    RADIO("radio"),
    PLAYLIST("playlist");

    /**
     * Returns the label, not the constant name, so FOR_YOU prints as "for you" wherever the value
     * is turned into text.
     */
    override fun toString(): String = value
}
