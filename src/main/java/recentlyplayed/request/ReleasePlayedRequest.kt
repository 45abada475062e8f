/*
 * Request body naming a played release, serialized by Gson as releaseId.
 */
package recentlyplayed.request

import com.google.gson.annotations.SerializedName

data class ReleasePlayedRequest(
    @SerializedName("releaseId") val releaseId: String
)
