/*
 * Gson-mapped response holding a video file URL and a numeric response code.
 */
package net.bravatec.livephish.backend.apimodel.data

import com.google.gson.annotations.SerializedName

data class VideoUrlResponse(
    @SerializedName("fileURL")
    var fileURL: String,
    @SerializedName("responseCode")
    @JvmField
    var responseCode: Int,
)
