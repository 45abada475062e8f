package net.bravatec.livephish.backend.apimodel.containers

import com.google.gson.annotations.SerializedName
import net.bravatec.livephish.backend.apimodel.data.Pass

/**
 * Represents a response to a user stash request
 *
 * @param response The response wrapper
 */
data class UserStashResponse(
    @JvmField
    @field:SerializedName("Response")
    var response: ResponseWrapper?
) {

    /**
     * Represents `Response`, the property of a [UserStashResponse]
     *
     * @param userID The ID of the account
     * @param email The email of the account
     * @param passes A list of [Pass] instances (may be null)
     */
    data class ResponseWrapper(
        @field:SerializedName("userID")
        var userID: Int,

        @field:SerializedName("email")
        var email: String?,

        @JvmField
        @field:SerializedName("passes")
        var passes: ArrayList<Pass>?
    )
}
