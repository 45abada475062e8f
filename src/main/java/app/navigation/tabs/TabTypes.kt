/*
 * Holds the four tab types as parcelable singletons, so they fit in fragment arguments.
 */
package app.navigation.tabs

import kotlinx.parcelize.Parcelize

object TabTypes {

    @Parcelize
    object HomeTab : TabType()

    @Parcelize
    object WatchTab : TabType()

    @Parcelize
    object BrowseTab : TabType()

    @Parcelize
    object MyStashTab : TabType()

}
