/*
 * Wraps one CustomAudienceData for joining, with equality and hash delegated entirely to that
 * audience.
 */
package app.ads.audience

class JoinRequest(
    val customAudience: CustomAudienceData
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JoinRequest) return false
        return customAudience == other.customAudience
    }

    override fun hashCode(): Int {
        return customAudience.hashCode()
    }

    override fun toString(): String {
        return "JoinCustomAudience: customAudience=$customAudience"
    }
}
