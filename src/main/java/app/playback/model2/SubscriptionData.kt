/*
 * Subscription status and optional plan of a user; the plan's columns are flattened with a
 * subscriptionPlan_ prefix.
 */
package app.playback.model2

import androidx.room.Embedded
import com.google.gson.annotations.SerializedName

data class SubscriptionData(
    @SerializedName("id")
    val id: String?,
    @SerializedName("status")
    val status: String,
    @Embedded(prefix = "subscriptionPlan_")
    @SerializedName("plan")
    val plan: PlanData?,
)
