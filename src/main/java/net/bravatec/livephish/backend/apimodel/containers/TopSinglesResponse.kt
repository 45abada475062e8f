package net.bravatec.livephish.backend.apimodel.containers

import com.google.gson.annotations.SerializedName
import net.bravatec.livephish.backend.apimodel.data.PopularSingleItem

/**
 * Represents a response listing the top singles
 *
 * @param response The wrapper containing items parsed with the response
 */
data class TopSinglesResponse(
    @JvmField
    @field:SerializedName("Response")
    var response: ResponseWrapper
) {

    /**
     * Represents the `Response` property of [TopSinglesResponse]
     *
     * @param items A list containing [PopularSingleItem] instances
     */
    data class ResponseWrapper(
        @JvmField
        @field:SerializedName("popularSinglesItems")
        var items: ArrayList<PopularSingleItem>
    )
}
