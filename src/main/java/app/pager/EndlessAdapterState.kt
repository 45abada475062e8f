/*
 * Wraps one adapter position in a Parcelable so it can travel through Android saved state; the
 * creator rebuilds it from the single int that writeToParcel stores.
 */
package app.pager

import android.os.Parcel
import android.os.Parcelable
import parcel.ClassAnnotation

@ClassAnnotation
public data class EndlessAdapterState(val position: Int) : Parcelable {
  override fun describeContents(): Int = 0
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(position)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<EndlessAdapterState> = EndlessAdapterStateCreator()

    public class EndlessAdapterStateCreator : Parcelable.Creator<EndlessAdapterState> {
      // Must read fields in the same order writeToParcel writes them.
      override fun createFromParcel(parcel: Parcel): EndlessAdapterState = EndlessAdapterState(parcel.readInt())
      override fun newArray(size: Int): Array<EndlessAdapterState?> = arrayOfNulls(size)
    }
  }
}
