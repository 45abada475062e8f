/*
 * canStream must be implemented, while isActive defaults to a helper that always returns true.
 */
package app.playback.contract

interface PlaybackGate {

    fun isActive(): Boolean = Defaults.isAllowed(this)

    fun canStream(): Boolean

    object Defaults {

        fun isAllowed(
            gate: PlaybackGate,
        ): Boolean = true
    }
}
