/*
 * Gson payload holding only a plan id.
 */
package app.playback.model2

data class PlanData(
    @field:com.google.gson.annotations.SerializedName("id")
    val id: String
)
