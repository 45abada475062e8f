/*
 * Rebuilds a CertLookupQuery from a Parcel written by its writeToParcel, reading fields by id
 * rather than by position.
 */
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
        // Fields absent from the parcel keep these defaults: null for the package and binder,
        // false for every flag.
        boolean allowTestKeys = false;
        boolean ignoreTestKeysOverride = false;
        boolean isChimeraPackage = false;
        int pos = SafeParcelReader.validateObjectHeader(parcel);
        // pos marks the end of the object, so the loop accepts fields in any order; a parcel
        // holding only ids 1 and 5 yields allowTestKeys and ignoreTestKeysOverride false and a
        // null binder.
        while (parcel.dataPosition() < pos) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    callingPackage = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    allowTestKeys = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    ignoreTestKeysOverride = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    callingContextBinder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 5:
                    isChimeraPackage = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped, so a writer that adds fields does not break this
                    // reader.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, pos);
        // The raw binder is handed over here; the constructor unwraps it into a Context.
        return new CertLookupQuery(callingPackage, allowTestKeys, ignoreTestKeysOverride, callingContextBinder, isChimeraPackage);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CertLookupQuery[size];
    }
}
