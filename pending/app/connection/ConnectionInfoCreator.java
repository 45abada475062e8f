/*
 * Rebuilds a ConnectionInfo from a safe parcel by reading each field header up to the object's end
 * and acting on its id: 1 is a bundle, 2 a feature array, 3 an int and 4 a telemetry
 * configuration.
 */
package app.connection;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConnectionInfoCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Bundle bundle = null;
        // The returned value is the end position of this object, and the loop below stops there.
        int i_0 = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        com.google.android.gms.common.Feature[] features = null;
        ConnectionTelemetryConfiguration telemetryConfiguration = null;
        while (parcel.dataPosition() < i_0) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            // Ids other than 1 to 4 are skipped, so extra fields do not stop the
                            // read; any field that is absent keeps its null or 0 default.
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            telemetryConfiguration = SafeParcelReader.createParcelable(parcel, header, ConnectionTelemetryConfiguration.CREATOR);
                        }
                    } else {
                        i = SafeParcelReader.readInt(parcel, header);
                    }
                } else {
                    features = SafeParcelReader.createTypedArray(parcel, header, com.google.android.gms.common.Feature.CREATOR);
                }
            } else {
                bundle = SafeParcelReader.createBundle(parcel, header);
            }
        }
        // Fails if reading did not finish exactly at the end position.
        SafeParcelReader.ensureAtEnd(parcel, i_0);
        return new ConnectionInfo(bundle, features, i, telemetryConfiguration);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConnectionInfo[i];
    }
}
