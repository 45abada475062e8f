/*
 * Turns an integer shuffle code into one of three modes.
 */
package app.analytics

enum class ShuffleMode {
    Unknown,
    None,
    Shuffled;

    companion object {
        @JvmStatic
        fun parse(shuffleMode: Int): ShuffleMode {
            // Both 1 and 2 give Shuffled, while -1 and any unlisted code give Unknown, so parse(5)
            // returns Unknown.
            return when (shuffleMode) {
                -1 -> Unknown
                0 -> None
                1 -> Shuffled
                2 -> Shuffled
                else -> Unknown
            }
        }
    }
}
