/*
 * Gson-serialized body carrying an artist id and an added-at string.
 */
package app.artists.follow

import com.google.gson.annotations.SerializedName

data class FollowArtistBody(
    @SerializedName("artistId")
    val artistId: String,
    @SerializedName("addedAt")
    val addedAt: String
)
