/*
 * Rebuilds a SessionInfo from a SafeParcel-encoded Parcel: it reads tagged fields up to the
 * payload end, keeps each one in a local chosen by field id, and passes them to the SessionInfo
 * constructor.
 */
package app.cast.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SessionInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Absent fields keep these defaults: false for the booleans and null for the rest.
        boolean z = false;
        boolean z2 = false;
        IBinder binder = null;
        NotificationSettings settings = null;
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    str2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    binder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 5:
                    // Field 5 is a nested NotificationSettings parcelable, decoded by its own
                    // CREATOR.
                    settings = SafeParcelReader.createParcelable(parcel, header, NotificationSettings.CREATOR);
                    break;
                case 6:
                    z = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    z2 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                // Unknown ids, such as 1 or 8, are skipped using their encoded size.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Constructor order differs from the order of the local declarations: the field 2 string
        // comes first, then the field 3 string, the binder, the settings, and the booleans from
        // fields 6 and 7.
        return new SessionInfo(str2, str, binder, settings, z, z2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SessionInfo[i];
    }
}
