/*
 * Holds two ContentState singletons, Idle and Active, that can be passed through a Parcel. Writing
 * puts a single int into the parcel, and reading consumes that int and returns the existing
 * object, so a state that has been read back is the same instance. Both states write the same
 * value, so the creator the reader picks decides which state comes back, not the data.
 */
package app.video

import android.os.Parcel
import android.os.Parcelable

import parcel.ClassAnnotation

object ContentStates {
    @ClassAnnotation
    object Idle : ContentState() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // This int is the whole parcel payload. createFromParcel must read it back so later
            // values in a shared parcel stay aligned.
            dest.writeInt(1)
        }


        @JvmField
        public val CREATOR: Parcelable.Creator<Idle> = object : Parcelable.Creator<Idle> {
            override fun createFromParcel(src: Parcel): Idle {
                // The value is read only to advance the parcel position. It is never checked.
                src.readInt()
                return Idle
            }

            override fun newArray(size: Int): Array<Idle?> {
                return arrayOfNulls(size)
            }
        }
    }

    @ClassAnnotation
    object Active : ContentState() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<Active> = object : Parcelable.Creator<Active> {
            override fun createFromParcel(src: Parcel): Active {
                src.readInt()
                return Active
            }

            override fun newArray(size: Int): Array<Active?> {
                return arrayOfNulls(size)
            }
        }
    }
}
