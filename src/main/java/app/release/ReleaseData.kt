package app.release

import android.os.Parcel
import android.os.Parcelable
import parcel.ClassAnnotation

/**
 * Object representing a release.
 */
@ClassAnnotation
data class ReleaseData(
    /** ID of the release */
    val id: String,
    /** Artist ID */
    val artistId: String,
    /** Artist name */
    val artistName: String?,
    /** URL of the cover image */
    val coverUrl: String,
    /** Description */
    val description: String?,
    /** Venue city */
    val venueCity: String?,
    /** Venue state */
    val venueState: String?,
    /** Date */
    val date: String,
    /** `true` if the release is 4K */
    val is4K: Boolean,
    /** `true` if the release is a video */
    val isVideo: Boolean,
    /** `true` if the release can be played */
    val canBePlayed: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Field order here must match the read order in createFromParcel. Booleans are written as
     * ints, 1 for true and 0 for false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(artistId)
        parcel.writeString(artistName)
        parcel.writeString(coverUrl)
        parcel.writeString(description)
        parcel.writeString(venueCity)
        parcel.writeString(venueState)
        parcel.writeString(date)
        parcel.writeInt(if (is4K) 1 else 0)
        parcel.writeInt(if (isVideo) 1 else 0)
        parcel.writeInt(if (canBePlayed) 1 else 0)
    }

    class ReleaseDataCreator : Parcelable.Creator<ReleaseData> {
        /**
         * Reads the fields in write order. A null id, artistId, coverUrl or date fails here with a
         * NullPointerException, because those reads are asserted non-null.
         */
        override fun createFromParcel(parcel: Parcel): ReleaseData {
            return ReleaseData(
                parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readString()!!,
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()!!,
                parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ReleaseData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReleaseData> = ReleaseDataCreator()
    }
}
