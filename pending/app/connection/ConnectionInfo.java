/*
 * Carries a bundle of extras, an array of features, a server version and an optional telemetry
 * configuration across a parcel. An instance is filled in one of two ways. The package-private
 * four-argument constructor receives the values ConnectionInfoCreator read for ids 1 to 4.
 * Otherwise the no-argument constructor is followed by direct writes to the package-private
 * fields. writeToParcel sends the same four values back out under those ids. No field is final and
 * nothing is copied, so package code shares the bundle and the array with this object.
 */
package app.connection;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for connection details.
 */
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "ConnectionInfoCreator")
public final class ConnectionInfo extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {

    /**
     * Platform entry point for unparcelling: ConnectionInfoCreator reads each field by its id and
     * builds the instance through the four-argument constructor.
     */
    public static final Parcelable.Creator<ConnectionInfo> CREATOR = new ConnectionInfoCreator();

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 1)
    Bundle extras;

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 2)
    com.google.android.gms.common.Feature[] features;

    /**
     * The default of 0 matches the initial value ConnectionInfoCreator keeps when id 3 is absent
     * from the parcel.
     */
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 3, defaultValue = "0")
    int serverVersion;

    @androidx.annotation.Nullable
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 4)
    ConnectionTelemetryConfiguration telemetryConfiguration;

    /**
     * The no-argument form leaves extras, features and telemetry null and serverVersion 0.
     */
    public ConnectionInfo() {
    }

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
    ConnectionInfo(
            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 1) Bundle extras,
            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 2) com.google.android.gms.common.Feature[] availableFeatures,
            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 3) int serverVersion,
            @androidx.annotation.Nullable @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 4) ConnectionTelemetryConfiguration telemetryConfiguration
    ) {
        this.extras = extras;
        this.features = availableFeatures;
        this.serverVersion = serverVersion;
        this.telemetryConfiguration = telemetryConfiguration;
    }

    @Override
    public final void writeToParcel(Parcel out, int i) {
        // Ids 1 to 4 must match the branches in ConnectionInfoCreator. Write order does not matter
        // to that reader, since it dispatches on the id of each field.
        int a = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(out);
        // With the false flag, a null extras bundle, features array or telemetry configuration is
        // left out of the parcel, and the reader then leaves that field null.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBundle(out, 1, this.extras, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedArray(out, 2, this.features, i, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(out, 3, this.serverVersion);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(out, 4, this.telemetryConfiguration, i, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(out, a);
    }
}
