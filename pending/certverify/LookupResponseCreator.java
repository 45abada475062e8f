/*
 * Rebuilds a CertLookupResponse from a Parcel by reading the ids 1 to 4 that its writeToParcel
 * emits, in whatever order they appear.
 */
package certverify;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LookupResponseCreator
        implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean result = false;
        String errorMessage = null;
        // Missing status fields stay 0 and still pass through the constructor's
        // normalize-and-shift step.
        int statusValue = 0;
        int firstPartyStatusValue = 0;
        int pos = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < pos) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    result = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    errorMessage = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    statusValue = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    firstPartyStatusValue = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Fields with unknown ids are skipped, and ensureAtEnd then checks that
                    // reading stopped at the object's end position.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, pos);
        // Values go to the constructor exactly as read, so the constructor's shift by one applies
        // to them.
        return new CertLookupResponse(result, errorMessage, statusValue, firstPartyStatusValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CertLookupResponse[size];
    }
}
