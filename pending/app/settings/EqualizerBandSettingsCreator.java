/*
 * Rebuilds an EqualizerBandSettings from a safe-parcel stream by reading three float fields by
 * field id, then checks that reading stopped exactly at the object's end.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class EqualizerBandSettingsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the parcel position where this object ends, and it bounds the read
        // loop below.
        int validate = SafeParcelReader.validateObjectHeader(parcel);
        // A field missing from the parcel keeps the value 0.0f.
        float frequency = 0.0f, qFactor = 0.0f, gainDb = 0.0f;
        while (parcel.dataPosition() < validate) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    frequency = SafeParcelReader.readFloat(parcel, header);
                    break;

                case 3:
                    qFactor = SafeParcelReader.readFloat(parcel, header);
                    break;

                case 4:
                    gainDb = SafeParcelReader.readFloat(parcel, header);
                    break;

                default:
                    // Fields with ids other than 2, 3 or 4 are skipped.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the read position has overrun the end computed above.
        SafeParcelReader.ensureAtEnd(parcel, validate);
        return new EqualizerBandSettings(frequency, qFactor, gainDb);
    }

    @Override
    public final Object[] newArray(int size) {
        return new EqualizerBandSettings[size];
    }
}
