/*
 * Facebook sign-up body that Gson writes with the access token, the marketing opt-in and an
 * optional email that defaults to null. The private fields are read through the accessors.
 */
package app.register

import com.google.gson.annotations.SerializedName

data class FacebookRegister(
    @SerializedName("accessToken") private val accessToken: String,
    @SerializedName("marketingOptIn") private val marketingOptIn: Boolean,
    @SerializedName("email") private val email: String? = null
) {

    fun readAccessToken(): String {
        return accessToken
    }

    fun readEmail(): String? {
        return email
    }

    fun isMarketingOptIn(): Boolean {
        return marketingOptIn
    }
}
