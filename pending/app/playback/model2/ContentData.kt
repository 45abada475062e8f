package app.playback.model2

import app.telemetry.enums.StreamType

/**
 * Release and product ids may be null; videoType is always required.
 */
data class ContentData(
    @field:kn.c_2("releaseId")
    val releaseId: String?,
    @field:kn.c_2("productId")
    val productId: String?,
    @field:kn.c_2("videoType")
    val videoType: StreamType
)
