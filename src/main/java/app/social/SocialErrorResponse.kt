/*
 * Gson-mapped error body that exposes its private fields as read-only properties; findErrorType
 * turns the raw type string into an ErrorType constant, or null when no constant matches.
 */
package app.social

import timber.log.Timber
import com.google.gson.annotations.SerializedName

data class SocialErrorResponse(
    @SerializedName("type")
    private val type: String,
    @SerializedName("title")
    private val title: String,
    @SerializedName("status")
    private val status: Int,
    @SerializedName("traceId")
    private val traceId: String,
    @SerializedName("email")
    private val email: String? = null,
) {
    enum class ErrorType {
        EmailAlreadyExists,
        InvalidEmail,
        InvalidPassword,
        LoginAlreadyAssociated,
        InvalidToken,
        UserDoesNotExist,
    }

    val typeName: String
        get() = type

    val titleText: String
        get() = title

    val statusCode: Int
        get() = status

    val traceIdValue: String
        get() = traceId

    val emailValue: String?
        get() = email

    /**
     * Compares each constant's name with type, ignoring case, so "invalidtoken" yields
     * InvalidToken; an unmatched string such as "Other" yields null and is logged at info level.
     */
    fun findErrorType(): ErrorType? = ErrorType.values()
        .find { it.name.equals(type, ignoreCase = true) }
        .also {
            if (it == null) {
                Timber.i("Error to parse type %s", type)
            }
        }
}
