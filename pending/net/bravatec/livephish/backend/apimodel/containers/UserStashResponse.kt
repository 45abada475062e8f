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
    @field:c_2("Response")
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
        @field:c_2("userID")
        var userID: Int,

        @field:c_2("email")
        var email: String?,

        @JvmField
        @field:c_2("passes")
        var passes: ArrayList<Pass>?
    )
}
