/*
 * Holds one user's subscription record and flattens it into an Android Parcel. The fields are
 * written one by one in a fixed order, and the nested creator reads them back in that same order.
 * Helper methods turn the millisecond stamps into seconds and answer questions about quality,
 * gateway and cancellation status.
 */
package app.subscription3

import android.os.Parcel
import android.os.Parcelable

import parcel.ClassAnnotation

import st.Rationale

@ClassAnnotation
data class Subscription(
    val userId: String,
    val id: String?,
    val legacyId: String?,
    val startDatestamp: Long,
    val endDatestamp: Long,
    val trialEndDatestamp: Long?,
    val isUserSubscribed: Boolean,
    val costPlanAccessList: String?,
    val quality: String?,
    val gateway: SubscriptionGateway,
    val status: SubscriptionStatus,
) : Parcelable {

    class SubscriptionCreator : Parcelable.Creator<Subscription> {
        /**
         * The reads must match the order in writeToParcel exactly, or every later field shifts.
         * userId, gateway and status are forced non-null, and valueOf throws on any name that is
         * not in the enum.
         */
        override fun createFromParcel(parcel: Parcel) = Subscription(
            userId = parcel.readString()!!,
            id = parcel.readString(),
            legacyId = parcel.readString(),
            startDatestamp = parcel.readLong(),
            endDatestamp = parcel.readLong(),
            trialEndDatestamp = if (parcel.readInt() == 0) null else parcel.readLong(),
            isUserSubscribed = parcel.readInt() != 0,
            costPlanAccessList = parcel.readString(),
            quality = parcel.readString(),
            gateway = SubscriptionGateway.valueOf(parcel.readString()!!),
            status = SubscriptionStatus.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<Subscription?> = arrayOfNulls(size)
    }

    /**
     * Integer division truncates, so 1699999999999 ms gives 1699999999 s.
     */
    val startDateSeconds: Long
        get() = startDatestamp / MILLIS_PER_SECOND

    val endDateSeconds: Long
        get() = endDatestamp / MILLIS_PER_SECOND

    fun hasHighQuality(): Boolean {
        // True only for a subscribed user whose quality contains either marker. A null quality
        // yields false.
        return isUserSubscribed && (quality?.contains(HIGH_QUALITY) == true || quality?.contains(HQ_QUALITY) == true)
    }

    fun isActive(): Boolean = isUserSubscribed

    fun isTeldaVia(): Boolean = gateway == SubscriptionGateway.TeldaVia

    /**
     * True for any unsubscribed user whatever the gateway, and for every Google Play subscription.
     */
    fun isUnpaidOrGooglePlay(): Boolean = !isUserSubscribed || gateway == SubscriptionGateway.GooglePlay

    fun isCancelAtPeriodEnd(): Boolean {
        return status == SubscriptionStatus.CancelAtPeriodEnd
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(id)
        parcel.writeString(legacyId)
        parcel.writeLong(startDatestamp)
        parcel.writeLong(endDatestamp)
        // A 0/1 flag comes before the optional long so the reader knows whether one follows. A
        // null value writes only the 0.
        if (trialEndDatestamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(trialEndDatestamp)
        }
        parcel.writeInt(if (isUserSubscribed) 1 else 0)
        parcel.writeString(costPlanAccessList)
        parcel.writeString(quality)
        // Enums travel by name, so renaming a constant makes valueOf fail on parcels holding the
        // old name.
        parcel.writeString(gateway.name)
        parcel.writeString(status.name)
    }

    companion object {
        const val HIGH_QUALITY = "HighQuality"
        const val REGULAR_QUALITY = "Regular"

        @Rationale(message = "Needed in case the stored value is the one from prefs migration")
        private const val HQ_QUALITY = "hq"

        private const val MILLIS_PER_SECOND = 1000

        @JvmField
        val CREATOR: Parcelable.Creator<Subscription> = SubscriptionCreator()
    }
}
