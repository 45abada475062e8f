/*
 * Promotion wrapper whose plan, when present, overrides the subscription's plan.
 */
package billing4

import com.google.gson.annotations.SerializedName

data class Promo(
    @SerializedName("plan")
    val plan: PlanInfo?
)
