/*
 * Carries just the id of a release that Gson parses from JSON.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class ReleaseIdResponse(
        @SerializedName("id") val id: String
)
