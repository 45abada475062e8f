package net.bravatec.livephish.backend.apimodel.containers

import app.container.TitledItem
import com.google.gson.annotations.SerializedName

/**
 * This data class represents an item in the song catalog
 *
 * @param id The ID of the item
 * @param title The title of the item
 */
data class SongCatalogItem(
    @field:SerializedName("ID") override val id: Int,
    @field:SerializedName("title") override val title: String = ""
) : TitledItem
