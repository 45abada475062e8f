/*
 * Picks which browse strategy the view model uses, and being Parcelable it can be stored in a
 * Bundle.
 */
package app.browse.di

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class BrowseMode : Parcelable {
    Year,
    Tour,
    Song,
    Artist
}
