/*
 * Artist record parsed by Gson from the JSON keys named in each SerializedName.
 */
package app.model

import com.google.gson.annotations.SerializedName
import entity.Entity

/**
 * Gson fills fields by reflection, so a missing key leaves a declared non-null String null and a
 * missing count at 0; only the two images are typed nullable.
 */
data class ArtistResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("abbreviation")
    val abbreviation: String,
    @SerializedName("avatarImage")
    val avatarImage: ImageInfo?,
    @SerializedName("coverImage")
    val coverImage: ImageInfo?,
    @SerializedName("showCount")
    val showCount: Int,
    @SerializedName("albumCount")
    val albumCount: Int
) : Entity
