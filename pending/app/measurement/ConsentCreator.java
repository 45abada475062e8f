/*
 * Rebuilds a ConsentParcel from a SafeParcel-format Parcel, keeping field 1 as a Bundle and
 * skipping fields with any other id.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConsentCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        // Reads field headers until the end offset from the object header. If field 1 appears
        // twice, the later Bundle wins; if it is absent, the bundle stays null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                bundle = SafeParcelReader.createBundle(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the declared end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ConsentParcel(bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConsentParcel[size];
    }
}
