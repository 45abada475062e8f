/*
 * Gson shape of the artists answer: the top-level "Response" object wraps the artist list, and
 * @JvmField exposes both as plain Java fields.
 */
package net.bravatec.livephish.backend.apimodel.containers

import net.bravatec.livephish.backend.apimodel.data.ArtistInfo
import com.google.gson.annotations.SerializedName

/** The catalogue's artists ("Response" of catalog.artists). */
data class ArtistsCatalogResponse(
    @JvmField @SerializedName("Response") var response: ResponseWrapper,
) {
    data class ResponseWrapper(
        @JvmField @SerializedName("artists") var artists: ArrayList<ArtistInfo>,
    )
}
