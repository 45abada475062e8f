package net.bravatec.livephish.backend.apimodel.containers

import com.google.gson.annotations.SerializedName

/**
 * A response from the song catalog endpoint
 *
 * @param items The items of response
 */
data class SongCatalogResponse(
    @field:SerializedName("Response") var items: ArrayList<SongCatalogItem>
)
