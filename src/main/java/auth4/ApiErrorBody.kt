package auth4

import com.google.gson.annotations.SerializedName

/**
 * Object that represents a generic error from API
 */
data class ApiErrorBody(
    @SerializedName("error") val error: String?
)
