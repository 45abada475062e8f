package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzbc;

/**
 * Reads fields 2 to 5 into zzbh. An absent field stays null, or 0 for the timestamp, and fields
 * with other ids are skipped.
 */
public final class MeasurementEventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        zzbc params = null;
        String origin = null;
        long timestamp = 0L;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    params = SafeParcelReader.createParcelable(parcel, header, zzbc.CREATOR);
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
        // order only in the names chosen, so keep it aligned with the zzbh constructor.
        return new zzbh(name, params, origin, timestamp);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzbh[size];
    }
}
