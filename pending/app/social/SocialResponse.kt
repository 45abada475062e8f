package app.social

import com.google.gson.annotations.SerializedName

/**
 * Fields are private; read them through userIdValue and emailValue.
 */
data class SocialResponse(
    @c_2("userId")
    private val userId: String,
    @c_2("email")
    private val email: String,
) {
    val userIdValue: String
        get() = userId

    val emailValue: String
        get() = email
}
