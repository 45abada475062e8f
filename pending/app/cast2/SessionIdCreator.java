package app.cast2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Builds an ApplicationStatus. Only the string under id 2 is read.
 */
public final class SessionIdCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validate = SafeParcelReader.i0(parcel);
        // Stays null if the parcel carries no field with id 2.
        String sessionId = null;

        // Every field whose id is not 2 goes to the other branch.
        while (parcel.dataPosition() < validate) {
            int position = SafeParcelReader.X(parcel);
            if (SafeParcelReader.O(position) != 2) {
                SafeParcelReader.h0(parcel, position);
            } else {
                sessionId = SafeParcelReader.G(parcel, position);
            }
        }
        SafeParcelReader.N(parcel, validate);
        return new ApplicationStatus(sessionId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ApplicationStatus[size];
    }
}
