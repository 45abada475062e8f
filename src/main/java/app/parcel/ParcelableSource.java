/*
 * Gives read and write access to one non-null Parcelable storage object.
 */
package app.parcel;

import android.os.Parcelable;

import androidx.annotation.NonNull;

public interface ParcelableSource {
	void setStorage(@NonNull Parcelable storage);

	@NonNull Parcelable getStorage();
}
