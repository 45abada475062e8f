package app.telemetry.enums

import kn.c_2

/**
 * Each constant carries a lowercase c_2 string, distinct from its name.
 */
enum class StopReason {
    @c_2("completed")
    Completed,

    @c_2("closed")
    Closed,

    @c_2("skipped")
    Skipped,

    @c_2("stopped")
    Stopped,
}
