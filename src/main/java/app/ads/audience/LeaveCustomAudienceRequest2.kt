/*
 * Holds the buyer and name that identify a custom audience to leave, with value equality on both
 * fields, so two requests for the same buyer and name compare equal.
 */
package app.ads.audience

import app.ads.AdIdentifier

public class LeaveCustomAudienceRequest2 internal constructor(
    val buyer: AdIdentifier,
    val name: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaveCustomAudienceRequest2) return false
        return buyer == other.buyer && name == other.name
    }

    override fun hashCode(): Int {
        // Multiplying by 31 keeps the hash order-sensitive, so swapped field hashes give a
        // different result.
        return buyer.hashCode() * 31 + name.hashCode()
    }

    override fun toString(): String {
        return "LeaveCustomAudience: buyer=$buyer, name=$name"
    }
}
