/*
 * Rebuilds a Config from a safe-parcel: the object header gives the end position, int fields are
 * read by id until the parcel reaches it, unknown ids are skipped, and the position is checked
 * against that end before the three ints go to the constructor.
 */
package app.cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // Field 2 becomes the first constructor argument, field 3 the second and field 4 the
            // third. Missing fields stay 0.
            if (fieldId == 2) {
                i2 = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 3) {
                i = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 4) {
                // Skipping uses the size in the header, so fields after an unknown id still line
                // up.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                i3 = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Config(i2, i, i3);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Config[i];
    }
}
