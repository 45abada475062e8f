/*
 * Gson-mapped social response whose private userId and email fields are exposed as read-only
 * properties.
 */
package app.social

import com.google.gson.annotations.SerializedName

data class SocialResponse(
    @SerializedName("userId")
    private val userId: String,
    @SerializedName("email")
    private val email: String,
) {
    val userIdValue: String
        get() = userId

    val emailValue: String
        get() = email
}
