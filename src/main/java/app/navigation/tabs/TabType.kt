/*
 * Sealed root of the tab kinds, parcelable so tab values can be written to a Parcel.
 */
package app.navigation.tabs

import android.os.Parcelable

sealed class TabType : Parcelable
