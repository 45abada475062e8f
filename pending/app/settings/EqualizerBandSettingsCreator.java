package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class EqualizerBandSettingsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validate = SafeParcelReader.i0(parcel);
        // A field missing from the parcel keeps its value of 0.0f.
        float frequency = 0.0f, qFactor = 0.0f, gainDb = 0.0f;
        // Reads entries until dataPosition reaches validate. Any id other than 2 to 4 goes to the
        // default branch instead of a field.
        while (parcel.dataPosition() < validate) {
            int header = SafeParcelReader.X(parcel);
            switch (SafeParcelReader.O(header)) {
                case 2:
                    frequency = SafeParcelReader.V(parcel, header);
                    break;

                case 3:
                    qFactor = SafeParcelReader.V(parcel, header);
                    break;

                case 4:
                    gainDb = SafeParcelReader.V(parcel, header);
                    break;

                default:
                    SafeParcelReader.h0(parcel, header);
                    break;
            }
        }
        SafeParcelReader.N(parcel, validate);
        return new EqualizerBandSettings(frequency, qFactor, gainDb);
    }

    @Override
    public final Object[] newArray(int size) {
        return new EqualizerBandSettings[size];
    }
}
