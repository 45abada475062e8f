package account

import com.google.gson.annotations.SerializedName

/** The body of a password-reset request. */
data class EmailRequest(
    @SerializedName("email") val email: String
)
