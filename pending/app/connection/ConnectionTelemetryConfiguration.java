package app.connection;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Per-connection telemetry settings carried across a parcel. Both key lists may be null. The
 * arrays are stored and returned without copying, so callers share them with this object.
 */
@re.a_2
@ze.c_2.a_2(creator = "ConnectionTelemetryConfigurationCreator")
public class ConnectionTelemetryConfiguration extends ze.a_2 {

    @NonNull
    @re.a_2
    public static final Parcelable.Creator<ConnectionTelemetryConfiguration> CREATOR = new ConnectionTelemetryConfigurationCreator();

    @ze.c_2.c_3(id = 1, getter = "getRootTelemetryConfiguration")
    private final RootTelemetryConfiguration rootTelemetryConfiguration;

    @ze.c_2.c_3(id = 2, getter = "getMethodInvocationTelemetryEnabled")
    private final boolean methodInvocationTelemetryEnabled;

    @ze.c_2.c_3(id = 3, getter = "getMethodTimingTelemetryEnabled")
    private final boolean methodTimingTelemetryEnabled;

    @ze.c_2.c_3(id = 4, getter = "getMethodInvocationMethodKeyAllowlist")
    @androidx.annotation.Nullable
    private final int[] methodInvocationMethodKeyAllowlist;

    @ze.c_2.c_3(id = 5, getter = "getMaxMethodInvocationsLogged")
    private final int maxMethodInvocationsLogged;

    @ze.c_2.c_3(id = 6, getter = "getMethodInvocationMethodKeyDisallowlist")
    @androidx.annotation.Nullable
    private final int[] methodInvocationMethodKeyDisallowlist;

    @ze.c_2.b_2
    public ConnectionTelemetryConfiguration(
            @NonNull @ze.c_2.e_2(id = 1) RootTelemetryConfiguration rootTelemetryConfiguration,
            @ze.c_2.e_2(id = 2) boolean methodInvocationTelemetryEnabled,
            @ze.c_2.e_2(id = 3) boolean methodTimingTelemetryEnabled,
            @androidx.annotation.Nullable @ze.c_2.e_2(id = 4) int[] methodInvocationMethodKeyAllowlist,
            @ze.c_2.e_2(id = 5) int maxMethodInvocationsLogged,
            @androidx.annotation.Nullable @ze.c_2.e_2(id = 6) int[] methodInvocationMethodKeyDisallowlist
    ) {
        this.rootTelemetryConfiguration = rootTelemetryConfiguration;
        this.methodInvocationTelemetryEnabled = methodInvocationTelemetryEnabled;
        this.methodTimingTelemetryEnabled = methodTimingTelemetryEnabled;
        this.methodInvocationMethodKeyAllowlist = methodInvocationMethodKeyAllowlist;
        this.maxMethodInvocationsLogged = maxMethodInvocationsLogged;
        this.methodInvocationMethodKeyDisallowlist = methodInvocationMethodKeyDisallowlist;
    }

    @androidx.annotation.Nullable
    @re.a_2
    public int[] getMethodInvocationMethodKeyDisallowlist() {
        return this.methodInvocationMethodKeyDisallowlist;
    }

    @re.a_2
    public boolean isMethodInvocationTelemetryEnabled() {
        return this.methodInvocationTelemetryEnabled;
    }

    @re.a_2
    public boolean isMethodTimingTelemetryEnabled() {
        return this.methodTimingTelemetryEnabled;
    }

    @NonNull
    public final RootTelemetryConfiguration getRootTelemetryConfiguration() {
        return this.rootTelemetryConfiguration;
    }

    @re.a_2
    public int getMaxMethodInvocationsLogged() {
        return this.maxMethodInvocationsLogged;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        // Apart from field 1, values are written through public non-final getters, so a subclass
        // overriding one changes what is parcelled. Ids 1 to 6 are the parcel format: keep each
        // bound to the same field and type, and give new fields new ids.
        int a = ze.b_2.a(parcel);
        ze.b_2.S(parcel, 1, this.rootTelemetryConfiguration, i, false);
        ze.b_2.g(parcel, 2, isMethodInvocationTelemetryEnabled());
        ze.b_2.g(parcel, 3, isMethodTimingTelemetryEnabled());
        ze.b_2.G(parcel, 4, getMethodInvocationMethodKeyAllowlist(), false);
        ze.b_2.F(parcel, 5, getMaxMethodInvocationsLogged());
        ze.b_2.G(parcel, 6, getMethodInvocationMethodKeyDisallowlist(), false);
        ze.b_2.b(parcel, a);
    }

    @androidx.annotation.Nullable
    @re.a_2
    public int[] getMethodInvocationMethodKeyAllowlist() {
        return this.methodInvocationMethodKeyAllowlist;
    }
}
