/*
 * Rebuilds a DeviceStatus from a parcel. It reads fields by id up to the end position found in the
 * object header, then calls the seven-argument constructor. Any field missing from the parcel
 * keeps a local default set here.
 */
package app.cast2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import settings.AppMetadata;
import app.settings.EqualizerSettings;

public final class DeviceStatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validate = SafeParcelReader.validateObjectHeader(parcel);
        // When a field is absent, the defaults are zero, false and null, not the NaN and -1 that
        // the no-arg constructor uses; for example, a parcel without field 2 yields a volume of
        // 0.0.
        double volume = 0.0d;
        double stepInterval = 0.0d;
        boolean muteState = false;
        int activeInputState = 0;
        int standbyState = 0;
        AppMetadata applicationMetadata = null;
        EqualizerSettings equalizerSettings = null;

        // Each readHeader call advances past one field header, and the value read next uses that
        // header's size.
        while (parcel.dataPosition() < validate) {
            int position = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(position)) {
                case 2:
                    volume = SafeParcelReader.readDouble(parcel, position);
                    break;
                case 3:
                    muteState = SafeParcelReader.readBoolean(parcel, position);
                    break;
                case 4:
                    activeInputState = SafeParcelReader.readInt(parcel, position);
                    break;
                case 5:
                    applicationMetadata = SafeParcelReader.createParcelable(parcel, position, AppMetadata.CREATOR);
                    break;
                case 6:
                    standbyState = SafeParcelReader.readInt(parcel, position);
                    break;
                case 7:
                    equalizerSettings = SafeParcelReader.createParcelable(parcel, position, EqualizerSettings.CREATOR);
                    break;
                case 8:
                    stepInterval = SafeParcelReader.readDouble(parcel, position);
                    break;
                // Unknown ids are skipped instead of failing the read, and this includes the
                // reserved id 1.
                default:
                    SafeParcelReader.skipUnknownField(parcel, position);
                    break;
            }
        }
        // SafeParcelReader throws a parse error if reading stopped somewhere other than the
        // object's end.
        SafeParcelReader.ensureAtEnd(parcel, validate);
        return new DeviceStatus(volume, muteState, activeInputState, applicationMetadata, standbyState, equalizerSettings, stepInterval);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DeviceStatus[size];
    }
}
