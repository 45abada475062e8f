package net.bravatec.livephish.backend.apimodel.containers

import com.google.gson.annotations.SerializedName

/**
 * Represents a response from the API when requesting a shortened show URL
 *
 * @param response A wrapper for the `Response` property
 */
data class ShortShowUrlResponse(
    @JvmField
    @field:SerializedName("Response")
    var response: ResponseWrapper
) {

    /**
     * Represents `Response` of [ShortShowUrlResponse]
     *
     * @param shortenedLink A shortened link to a show
     */
    data class ResponseWrapper(
        @JvmField
        var shortenedLink: String?
    )
}
