/*
 * Maps a token error response to an ErrorCode using only error_description. Only
 * invalid_username_or_password is recognised. Any other description, or a null one, gives null,
 * and the error field is never consulted.
 */
package s70

data class RefreshTokenErrorResponse(
    val error: String,
    val error_description: String?,
) {
    enum class ErrorCode {
        InvalidEmailOrPassword,
        ;

        companion object {
            fun fromDescription(description: String): ErrorCode? {
                return when (description) {
                    "invalid_username_or_password" -> ErrorCode.InvalidEmailOrPassword
                    else -> null
                }
            }
        }
    }

    fun toErrorCode(): ErrorCode? {
        return error_description?.let { description -> ErrorCode.fromDescription(description) }
    }
}
