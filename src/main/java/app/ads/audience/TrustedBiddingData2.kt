/*
 * Pairs a trusted-bidding URI with its list of keys, using value equality, hashing and a readable
 * string over both fields.
 */
package app.ads.audience

import android.net.Uri

public class TrustedBiddingData2 internal constructor(
    val trustedBiddingUri: Uri,
    val trustedBiddingKeys: List<String>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrustedBiddingData2) return false
        // List equality compares the keys element by element in order, so the same keys in another
        // order are not equal.
        return trustedBiddingUri == other.trustedBiddingUri &&
            trustedBiddingKeys == other.trustedBiddingKeys
    }

    override fun hashCode(): Int {
        return trustedBiddingUri.hashCode() * 31 + trustedBiddingKeys.hashCode()
    }

    override fun toString(): String {
        return "TrustedBiddingData: trustedBiddingUri=$trustedBiddingUri " +
            "trustedBiddingKeys=$trustedBiddingKeys"
    }
}
