/*
 * Live show details read by Gson: the venue and the performance date.
 */
package app.catalog

import app.model.Venue
import com.google.gson.annotations.SerializedName

data class ShowDetails(
    @SerializedName("venue")
    val venue: Venue?,

    @SerializedName("performanceDate")
    val performanceDate: String?
)
