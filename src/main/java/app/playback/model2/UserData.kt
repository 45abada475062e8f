/*
 * User identity for telemetry, with an optional subscription flattened into columns with a
 * subscription_ prefix.
 */
package app.playback.model2

import androidx.room.Embedded
import com.google.gson.annotations.SerializedName

data class UserData(
    @SerializedName("id")
    val id: String,

    @Embedded(prefix = "subscription_")
    @SerializedName("subscription")
    val subscription: SubscriptionData? = null,
)
