/*
 * Artist read from JSON by Gson: an id and an optional name.
 */
package app.catalog

import com.google.gson.annotations.SerializedName

data class Artist(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String?
)
