/*
 * A track read by Gson: id, optional title and duration, and the release it belongs to.
 */
package app.catalog

import com.google.gson.annotations.SerializedName

data class Track(
    @SerializedName("id")
    val id: String,

    @SerializedName("title")
    val title: String?,

    @SerializedName("duration")
    val duration: Int?,

    @SerializedName("release")
    val release: Release?
)
