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
        int statusValue = 0;
        int firstPartyStatusValue = 0;
        int pos = SafeParcelReader.i0(parcel);
        while (parcel.dataPosition() < pos) {
            int header = SafeParcelReader.X(parcel);
            switch (SafeParcelReader.O(header)) {
                case 1:
                    result = SafeParcelReader.P(parcel, header);
                    break;
                case 2:
                    errorMessage = SafeParcelReader.G(parcel, header);
                    break;
                case 3:
                    statusValue = SafeParcelReader.Z(parcel, header);
                    break;
                case 4:
                    firstPartyStatusValue = SafeParcelReader.Z(parcel, header);
                    break;
                default:
                    SafeParcelReader.h0(parcel, header);
                    break;
            }
        }
        SafeParcelReader.N(parcel, pos);
        return new CertLookupResponse(result, errorMessage, statusValue, firstPartyStatusValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CertLookupResponse[size];
    }
}
