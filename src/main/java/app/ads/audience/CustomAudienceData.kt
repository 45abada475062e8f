/*
 * Holds the app's description of a custom audience. Buyer, name, both URIs and the ads list are
 * required, and the times and signals are optional. Equality and hashing are defined field by
 * field, so two instances with the same values compare equal, and JoinRequest relies on this for
 * its own equality. The nested builder takes the required fields up front, lets any field be set
 * through chained setters, and creates a new instance on each build call.
 */
package app.ads.audience

import android.net.Uri
import app.ads.AdData2
import app.ads.AdIdentifier
import app.ads.AdSelectionSignals2
import java.time.Instant

class CustomAudienceData(
    val buyer: AdIdentifier,
    val name: String,
    val dailyUpdateUri: Uri,
    val biddingLogicUri: Uri,
    val ads: List<AdData2>,
    val activationTime: Instant? = null,
    val expirationTime: Instant? = null,
    val userBiddingSignals: AdSelectionSignals2? = null,
    val trustedBiddingSignals: TrustedBiddingData2? = null
) {
    /**
     * Two instances are equal only when all nine fields match; ads compares as a List, so the same
     * ads in a different order are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomAudienceData) return false
        return !(buyer != other.buyer ||
                name != other.name ||
                activationTime != other.activationTime ||
                expirationTime != other.expirationTime ||
                dailyUpdateUri != other.dailyUpdateUri ||
                userBiddingSignals != other.userBiddingSignals ||
                trustedBiddingSignals != other.trustedBiddingSignals ||
                biddingLogicUri != other.biddingLogicUri ||
                ads != other.ads)
    }

    /**
     * Uses the same nine fields as equals, with 31 as the multiplier, so equal objects hash alike.
     * A null optional field adds 0 before the next multiplication.
     */
    override fun hashCode(): Int {
        var result = buyer.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (activationTime?.hashCode() ?: 0)
        result = 31 * result + (expirationTime?.hashCode() ?: 0)
        result = 31 * result + dailyUpdateUri.hashCode()
        result = 31 * result + (userBiddingSignals?.hashCode() ?: 0)
        result = 31 * result + (trustedBiddingSignals?.hashCode() ?: 0)
        result = 31 * result + biddingLogicUri.hashCode()
        result = 31 * result + ads.hashCode()
        return result
    }

    override fun toString(): String {
        return "CustomAudience: buyer=$buyer, activationTime=$activationTime, " +
                "expirationTime=$expirationTime, dailyUpdateUri=$dailyUpdateUri, " +
                "userBiddingSignals=$userBiddingSignals, trustedBiddingSignals=$trustedBiddingSignals, " +
                "biddingLogicUri=$biddingLogicUri, ads=$ads"
    }

    /**
     * The constructor demands every required field, so build can never produce an instance without
     * them.
     */
    class CustomAudienceBuilder(
        private var buyer: AdIdentifier,
        private var name: String,
        private var dailyUpdateUri: Uri,
        private var biddingLogicUri: Uri,
        private var ads: List<AdData2>
    ) {
        /**
         * Optional fields stay null until their setter is called; the setters take non-null
         * values, so a field cannot be cleared back to null once set.
         */
        private var activationTime: Instant? = null
        private var expirationTime: Instant? = null
        private var userBiddingSignals: AdSelectionSignals2? = null
        private var trustedBiddingSignals: TrustedBiddingData2? = null

        /**
         * Reads the builder's current state at call time, so later setter calls change only
         * instances built afterwards.
         */
        fun build(): CustomAudienceData {
            return CustomAudienceData(
                buyer = buyer,
                name = name,
                dailyUpdateUri = dailyUpdateUri,
                biddingLogicUri = biddingLogicUri,
                ads = ads,
                activationTime = activationTime,
                expirationTime = expirationTime,
                userBiddingSignals = userBiddingSignals,
                trustedBiddingSignals = trustedBiddingSignals
            )
        }

        /**
         * Each setter overwrites the stored value and returns the same builder, allowing calls to
         * be chained.
         */
        fun setActivationTime(activationTime: Instant): CustomAudienceBuilder {
            this.activationTime = activationTime
            return this
        }

        fun setAds(ads: List<AdData2>): CustomAudienceBuilder {
            this.ads = ads
            return this
        }

        fun setBiddingLogicUri(biddingLogicUri: Uri): CustomAudienceBuilder {
            this.biddingLogicUri = biddingLogicUri
            return this
        }

        fun setBuyer(buyer: AdIdentifier): CustomAudienceBuilder {
            this.buyer = buyer
            return this
        }

        fun setDailyUpdateUri(dailyUpdateUri: Uri): CustomAudienceBuilder {
            this.dailyUpdateUri = dailyUpdateUri
            return this
        }

        fun setExpirationTime(expirationTime: Instant): CustomAudienceBuilder {
            this.expirationTime = expirationTime
            return this
        }

        fun setName(name: String): CustomAudienceBuilder {
            this.name = name
            return this
        }

        fun setTrustedBiddingSignals(trustedBiddingSignals: TrustedBiddingData2): CustomAudienceBuilder {
            this.trustedBiddingSignals = trustedBiddingSignals
            return this
        }

        fun setUserBiddingSignals(userBiddingSignals: AdSelectionSignals2): CustomAudienceBuilder {
            this.userBiddingSignals = userBiddingSignals
            return this
        }
    }
}
