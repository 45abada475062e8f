package net.bravatec.livephish.backend.apimodel.data

import com.google.gson.annotations.SerializedName

data class PlayerResponse(
    @c_2("Response")
    var response : PlayerResponseWrapper?
) {
    /**
     * Only url has no default and may be null. The other fields fall back to false or zero.
     */
    data class PlayerResponseWrapper(
        @c_2("hasAccess")
        var hasAccess: Boolean = false,
        @c_2("skuID")
        var skuID: Int = 0,
        @c_2("trackID")
        var trackID: Int = 0,
        @c_2("orderID")
        var orderID: Int = 0,
        @c_2("url")
        var url: String?
    )
}
