package net.bravatec.livephish.backend.apimodel.containers

import app.container.ArtistInfo2
import com.google.gson.annotations.SerializedName

/** The catalogue's artists ("Response" of catalog.artists). */
data class ArtistsCatalogResponse(
    @JvmField @SerializedName("Response") var response: ResponseWrapper,
) {
    data class ResponseWrapper(
        @JvmField @SerializedName("artists") var artists: ArrayList<ArtistInfo2>,
    )
}
