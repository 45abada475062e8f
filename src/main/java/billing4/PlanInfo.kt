/*
 * Plan reference whose JSON planId and serviceLevel become id and quality.
 */
package billing4

import com.google.gson.annotations.SerializedName

data class PlanInfo(
    @SerializedName("planId")
    val id: String,
    @SerializedName("serviceLevel")
    val quality: String
)
