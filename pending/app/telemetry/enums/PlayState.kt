package app.telemetry.enums

import kn.c_2

/**
 * The c_2 strings are lowercase and differ from the constant names.
 */
enum class PlayState {
    @c_2("playing")
    Playing,

    @c_2("paused")
    Paused,
}
