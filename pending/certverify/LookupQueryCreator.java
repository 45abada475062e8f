package certverify;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LookupQueryCreator
        implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String callingPackage = null;
        IBinder callingContextBinder = null;
        boolean allowTestKeys = false;
        boolean ignoreTestKeysOverride = false;
        boolean isChimeraPackage = false;
        int pos = SafeParcelReader.i0(parcel);
        while (parcel.dataPosition() < pos) {
            int header = SafeParcelReader.X(parcel);
            switch (SafeParcelReader.O(header)) {
                case 1:
                    callingPackage = SafeParcelReader.G(parcel, header);
                    break;
                case 2:
                    allowTestKeys = SafeParcelReader.P(parcel, header);
                    break;
                case 3:
                    ignoreTestKeysOverride = SafeParcelReader.P(parcel, header);
                    break;
                case 4:
                    callingContextBinder = SafeParcelReader.Y(parcel, header);
                    break;
                case 5:
                    isChimeraPackage = SafeParcelReader.P(parcel, header);
                    break;
                default:
                    SafeParcelReader.h0(parcel, header);
                    break;
            }
        }
        SafeParcelReader.N(parcel, pos);
        return new CertLookupQuery(callingPackage, allowTestKeys, ignoreTestKeysOverride, callingContextBinder, isChimeraPackage);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CertLookupQuery[size];
    }
}
