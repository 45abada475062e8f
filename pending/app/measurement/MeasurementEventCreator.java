package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.measurement.internal.d0_2;
import com.google.android.gms.measurement.internal.z_2;

/**
 * Reads fields 2 to 5 into d0_2. An absent field stays null, or 0 for the timestamp, and fields
 * with other ids are skipped.
 */
public final class MeasurementEventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        z_2 params = null;
        String origin = null;
        long timestamp = 0L;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    params = SafeParcelReader.createParcelable(parcel, header, z_2.CREATOR);
                    break;
                case 4:
                    origin = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    timestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order is name, params, origin, timestamp. It differs from the field-number
        // order only in the names chosen, so keep it aligned with the d0_2 constructor.
        return new d0_2(name, params, origin, timestamp);
    }

    @Override
    public final Object[] newArray(int size) {
        return new d0_2[size];
    }
}
