package auth4

import com.google.gson.annotations.SerializedName

/**
 * Object that represents a generic error from API
 */
data class ApiErrorBody(
    @c_2("error") val error: String?
)
