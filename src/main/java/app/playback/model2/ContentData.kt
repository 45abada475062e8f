/*
 * Gson description of played content: optional release and product ids, plus a StreamType written
 * under videoType.
 */
package app.playback.model2

import app.telemetry.enums.StreamType

data class ContentData(
    @field:com.google.gson.annotations.SerializedName("releaseId")
    val releaseId: String?,
    @field:com.google.gson.annotations.SerializedName("productId")
    val productId: String?,
    @field:com.google.gson.annotations.SerializedName("videoType")
    val videoType: StreamType
)
