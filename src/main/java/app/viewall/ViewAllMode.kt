/*
 * Lists the grid screens, each with a title string resource, and makes the enum Parcelable by
 * writing its constant name.
 */
package app.viewall

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import net.bravatec.livephish.R
import parcel.ClassAnnotation

@ClassAnnotation
enum class ViewAllMode(@StringRes val titleResId: Int) : Parcelable {
    HomeRecentlyAdded(R.string.recently_added),
    HomeFeatured(R.string.featured),
    WatchRecentlyAdded(R.string.recently_added_videos),
    HomeMostPopular(R.string.most_popular),
    MyStashShowsAndAlbums(R.string.shows_and_albums);

    override fun describeContents() = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(name)
    }

    class ViewAllModeCreator : Parcelable.Creator<ViewAllMode> {
        override fun newArray(size: Int): Array<out ViewAllMode?> = arrayOfNulls(size)

        /**
         * Reads back the name from writeToParcel. valueOf throws on an unknown name, and the !!
         * throws on a null string.
         */
        override fun createFromParcel(parcel: Parcel): ViewAllMode =
            ViewAllMode.valueOf(parcel.readString()!!)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ViewAllMode> = ViewAllModeCreator()
    }
}
