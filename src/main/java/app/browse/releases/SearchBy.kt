/*
 * Lists the ways releases can be searched and makes them Parcelable by writing the constant's name
 * as a string.
 */
package app.browse.releases

import android.os.Parcel
import android.os.Parcelable
import parcel.ClassAnnotation

@ClassAnnotation
enum class SearchBy : Parcelable {
    ByArtist,
    ByYear,
    BySong,
    ByAlbum,
    ByTour,
    ByManualSearch;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<SearchBy> {

        /**
         * valueOf throws if the stored name matches no constant, for example after a rename, and
         * !! throws if the string read is null.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<SearchBy>(size)
    }
}
