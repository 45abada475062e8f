/*
 * Gson model of a player reply whose body sits under the "Response" key, holding an access flag,
 * sku, track and order IDs and a nullable url.
 */
package net.bravatec.livephish.backend.apimodel.data

import com.google.gson.annotations.SerializedName

data class PlayerResponse(
    @SerializedName("Response")
    var response : PlayerResponseWrapper?
) {
    data class PlayerResponseWrapper(
        @SerializedName("hasAccess")
        var hasAccess: Boolean = false,
        @SerializedName("skuID")
        var skuID: Int = 0,
        @SerializedName("trackID")
        var trackID: Int = 0,
        @SerializedName("orderID")
        var orderID: Int = 0,
        @SerializedName("url")
        var url: String?
    )
}
