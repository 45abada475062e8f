/*
 * Reads a parcel that holds one string under field id 2 and wraps it in an ApplicationStatus; all
 * other ids are skipped.
 */
package app.cast2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SessionIdCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validate = SafeParcelReader.validateObjectHeader(parcel);
        // This stays null when the parcel has no field 2.
        String sessionId = null;

        while (parcel.dataPosition() < validate) {
            int position = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(position) != 2) {
                SafeParcelReader.skipUnknownField(parcel, position);
            } else {
                // If field 2 appears more than once, each read overwrites the last, so the final
                // value wins.
                sessionId = SafeParcelReader.createString(parcel, position);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validate);
        return new ApplicationStatus(sessionId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ApplicationStatus[size];
    }
}
