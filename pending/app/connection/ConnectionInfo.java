package app.connection;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for connection details.
 */
@ze.c_2.a_2(creator = "ConnectionInfoCreator")
public final class ConnectionInfo extends ze.a_2 {

    public static final Parcelable.Creator<ConnectionInfo> CREATOR = new ConnectionInfoCreator();

    @ze.c_2.c_3(id = 1)
    Bundle extras;

    @ze.c_2.c_3(id = 2)
    qe.e_2[] features;

    @ze.c_2.c_3(id = 3, defaultValue = "0")
    int serverVersion;

    @androidx.annotation.Nullable
    @ze.c_2.c_3(id = 4)
    ConnectionTelemetryConfiguration telemetryConfiguration;

    /**
     * The no-argument form leaves extras, features and telemetry null and serverVersion 0.
     */
    public ConnectionInfo() {
    }

    @ze.c_2.b_2
    ConnectionInfo(
            @ze.c_2.e_2(id = 1) Bundle extras,
            @ze.c_2.e_2(id = 2) qe.e_2[] availableFeatures,
            @ze.c_2.e_2(id = 3) int serverVersion,
            @androidx.annotation.Nullable @ze.c_2.e_2(id = 4) ConnectionTelemetryConfiguration telemetryConfiguration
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
        int a = ze.b_2.a(out);
        ze.b_2.k(out, 1, this.extras, false);
        ze.b_2.c0(out, 2, this.features, i, false);
        ze.b_2.F(out, 3, this.serverVersion);
        ze.b_2.S(out, 4, this.telemetryConfiguration, i, false);
        ze.b_2.b(out, a);
    }
}
