package app.account

import com.google.gson.annotations.SerializedName
import net.bravatec.livephish.backend.apimodel.data.ArtistInfo

/** The legacy API's answer to catalog.artists.svod: the artists that have videos. */
data class ArtistsSvodResponse(
    @SerializedName("Response") val response: List<ArtistInfo>
)
