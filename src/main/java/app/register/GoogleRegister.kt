/*
 * Google sign-up body with the ID token, the marketing opt-in and a nullable email. The email has
 * no default, so callers must pass it explicitly, and the accessors expose the private fields.
 */
package app.register

import com.google.gson.annotations.SerializedName

data class GoogleRegister(
    @SerializedName("idToken") private val idToken: String,
    @SerializedName("marketingOptIn") private val marketingOptIn: Boolean,
    @SerializedName("email") private val email: String?
) {

    fun readEmail(): String? {
        return email
    }

    fun readIdToken(): String {
        return idToken
    }

    fun readMarketingOptIn(): Boolean {
        return marketingOptIn
    }
}
