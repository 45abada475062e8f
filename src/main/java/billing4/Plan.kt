/*
 * Plan entry from the Google Play plans endpoint, mapped field by field from JSON; trial days,
 * description and the start and end date strings may be null.
 */
package billing4

import com.google.gson.annotations.SerializedName

data class Plan(
    @SerializedName("id")
    val id: String,
    @SerializedName("price")
    val price: Double,
    @SerializedName("period")
    val period: Int,
    @SerializedName("trialPeriodDays")
    val trialPeriodDays: Int?,
    @SerializedName("planId")
    val planId: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("serviceLevel")
    val serviceLevel: String,
    @SerializedName("startsAt")
    val startsAt: String?,
    @SerializedName("endsAt")
    val endsAt: String?
)
