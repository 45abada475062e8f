/*
 * Builds objects from a Parcel given an explicit ClassLoader, and typed arrays of a given size.
 */
package app.compat2;

import android.os.Parcel;

@Deprecated
public interface LegacyCreator<T> {
    T createFromParcel(Parcel source, ClassLoader loader);

    T[] newArray(int size);
}
