/*
 * Subscription state mapped from JSON, with helpers that turn the raw gateway and status strings
 * into enums. Null or unknown labels fall back to defaults rather than failing, and a present
 * promo's plan takes precedence over the base plan.
 */
package billing4

import com.google.gson.annotations.SerializedName

data class SubscriptionResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("legacySubscriptionId")
    val legacyId: String?,
    @SerializedName("status")
    val statusLabel: String?,
    @SerializedName("isContentAccessible")
    val contentAccessed: Boolean,
    @SerializedName("startedAt")
    val startedAt: String?,
    @SerializedName("endsAt")
    val endsAt: String?,
    @SerializedName("trialEndsAt")
    val trialEndsAt: String?,
    @SerializedName("plan")
    val plan: PlanInfo?,
    @SerializedName("promo")
    val promo: Promo?,
    @SerializedName("gateway")
    val gatewayLabel: String?
) {
    // A present promo decides the plan, even when its own plan is missing
    fun getEffectivePlan(): PlanInfo? = if (promo != null) promo.plan else plan

    /**
     * Parsed on each call; nothing is cached.
     */
    fun getGatewayType(): Gateway = Gateway.parse(this.gatewayLabel)

    fun getStatusType(): Status = Status.fromLabel(this.statusLabel)

    /**
     * Gateway labels differ in casing from the constant names, so lookups compare label, not name.
     */
    enum class Gateway(val label: String) {
        Nugsnet("nugsNet"), GooglePlay("googlePlay"),
        iTunes("itunes"), Stripe("stripe"), TeldaVia("teldaVia");

        companion object {
            @JvmStatic
            fun parse(label: String?): Gateway {
                // Exact, case-sensitive match; null or unrecognized labels such as "googleplay"
                // fall back to Nugsnet.
                return values().find { it.label == label } ?: Nugsnet
            }
        }
    }

    enum class Status(val label: String) {
        Undefined("Undefined"),
        Trial("Trial"),
        ActivePaid("ActivePaid"),
        CancelsAtPeriodEnd("CancelsAtPeriodEnd"),
        Ended("Ended"),
        InGracePeriod("InGracePeriod"),
        OnHold("OnHold"),
        Paused("Paused"),
        PendingDeferredUpgradeOrDowngrade("PendingDeferredUpgradeOrDowngrade");

        companion object {
            fun fromLabel(label: String?): Status {
                // Case-sensitive match; null or unknown labels, e.g. "trial", give Undefined.
                return values().find { it.label == label } ?: Undefined
            }
        }
    }
}
