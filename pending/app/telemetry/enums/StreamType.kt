package app.telemetry.enums

import kn.c_2

enum class StreamType {
    @c_2("videoOnDemand")
    VideoOnDemand,

    @c_2("livestream")
    Livestream,

    /**
     * Unlike the other constants, this one has no c_2 annotation.
     */
    NugsTv,
}
