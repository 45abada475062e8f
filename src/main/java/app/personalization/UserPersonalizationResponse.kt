package app.personalization

import com.google.gson.annotations.SerializedName

/**
 * Response sent by the backend
 */
data class UserPersonalizationResponse(@SerializedName("marketingOptIn") val marketingOptIn: Boolean)
