/*
 * Sealed, parcelable base type for the state singletons declared in ContentStates.
 */
package app.video

import android.os.Parcelable

sealed class ContentState : Parcelable
