/*
 * Top-level Gson response holding one image list per artist entry.
 */
package app.catalog.images

import com.google.gson.annotations.SerializedName

data class ImageCatalogResponse(
    @SerializedName("artists")
    val artists: List<ImageContainerListResponse>
)
