/*
 * Request body carrying the user's marketing opt-in choice, serialized by Gson under the key
 * marketingOptIn.
 */
package personalization

import com.google.gson.annotations.SerializedName

data class UserPersonalizationRequest(
    @SerializedName("marketingOptIn") val marketingOptIn: Boolean,
)
