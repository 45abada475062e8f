/*
 * Email sign-up body that Gson writes to the email, password and marketingOptIn keys. The fields
 * are private, so these accessor methods are the only way to read them.
 */
package app.register

import com.google.gson.annotations.SerializedName

data class EmailRegister(
    @SerializedName("email") private val email: String,
    @SerializedName("password") private val password: String,
    @SerializedName("marketingOptIn") private val marketingOptIn: Boolean
) {

    fun readEmail(): String {
        return email
    }

    fun isMarketingOptIn(): Boolean {
        return marketingOptIn
    }

    fun readPassword(): String {
        return password
    }
}
