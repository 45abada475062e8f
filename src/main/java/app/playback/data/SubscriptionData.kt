/*
 * Gson model for a subscription record and its nested plan, with most JSON keys mapped to
 * same-named Kotlin properties.
 */
package app.playback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SubscriptionData(
    @Expose @SerializedName("userId") val userId: String,
    @Expose @SerializedName("startDate") val startDateSeconds: Long,
    @Expose @SerializedName("endDate") val endDateSeconds: Long,
    @Expose @SerializedName("costplan") val costplan: String,
    @Expose @SerializedName("quality") val castQuality: String,
    @Expose @SerializedName("canStream") val canStream: Boolean,
    @Expose @SerializedName("id") val id: String,
    @Expose @SerializedName("uguid") val guid: String,
    @Expose @SerializedName("platformId") val platformId: Int,
    @Expose @SerializedName("deviceId") val deviceId: String,
    @Expose @SerializedName("subscriptionId") val subscriptionId: String,
    @Expose @SerializedName("status") val status: String,
    @Expose @SerializedName("plan") val plan: Plan
) {
    /**
     * Only the plan's id is mapped, so Gson skips any other keys in that object.
     */
    data class Plan(
        @Expose @SerializedName("id") val id: String
    )
}
