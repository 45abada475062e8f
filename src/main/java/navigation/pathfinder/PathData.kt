package navigation.pathfinder

import android.os.Parcel
import android.os.Parcelable
import parcel.ClassAnnotation

/**
 * Field order in writeToParcel must match the read order in createFromParcel.
 */
@ClassAnnotation
data class PathData(
    val tab: String,
    val section: String?,
    val page: String? = null
) : Parcelable {

    // Tab, then section and page where present, joined by " - "
    val title: String
        get() {
            // For example, tab "Home", section "News" and no page give "Home - News".
            val titleBuilder = StringBuilder(tab)
            section?.let { titleBuilder.append(" - $it") }
            page?.let { titleBuilder.append(" - $it") }
            return titleBuilder.toString()
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tab)
        dest.writeString(section)
        dest.writeString(page)
    }

    companion object CREATOR : Parcelable.Creator<PathData> {
        /**
         * Reads in write order; tab is written non-null, so !! holds, while section and page may
         * come back null.
         */
        override fun createFromParcel(parcel: Parcel): PathData {
            return PathData(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PathData?> {
            return arrayOfNulls(size)
        }
    }
}
