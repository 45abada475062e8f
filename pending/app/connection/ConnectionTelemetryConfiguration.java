/*
 * Holds the telemetry settings for one connection: a root configuration, switches for method
 * invocation and method timing telemetry, allow and disallow lists of integer method keys, and a
 * cap on logged invocations. The constructor sets every field once and all fields are final, so
 * values stay fixed apart from the contents of the objects held by reference. writeToParcel writes
 * the six values under ids 1 to 6. The constructor's parameter ids match those ids, so values read
 * back by id map onto the same fields.
 */
package app.connection;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Per-connection telemetry settings carried across a parcel. Both key lists may be null. The
 * arrays are stored and returned without copying, so callers share them with this object.
 */
@com.google.android.gms.common.annotation.KeepForSdk
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "ConnectionTelemetryConfigurationCreator")
public class ConnectionTelemetryConfiguration extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {

    /**
     * Platform hook for rebuilding instances from a parcel; the class annotation names
     * ConnectionTelemetryConfigurationCreator as the creator.
     */
    @NonNull
    @com.google.android.gms.common.annotation.KeepForSdk
    public static final Parcelable.Creator<ConnectionTelemetryConfiguration> CREATOR = new ConnectionTelemetryConfigurationCreator();

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 1, getter = "getRootTelemetryConfiguration")
    private final RootTelemetryConfiguration rootTelemetryConfiguration;

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 2, getter = "getMethodInvocationTelemetryEnabled")
    private final boolean methodInvocationTelemetryEnabled;

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 3, getter = "getMethodTimingTelemetryEnabled")
    private final boolean methodTimingTelemetryEnabled;

    /**
     * Id 4 in the parcel; null when no allowlist was given, and in that case it is left out when
     * written.
     */
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 4, getter = "getMethodInvocationMethodKeyAllowlist")
    @androidx.annotation.Nullable
    private final int[] methodInvocationMethodKeyAllowlist;

    /**
     * Stored as given with no range check, so zero or a negative count passes through to the
     * getter and the parcel.
     */
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 5, getter = "getMaxMethodInvocationsLogged")
    private final int maxMethodInvocationsLogged;

    /**
     * Id 6 in the parcel; like the allowlist it may be null, and it is then left out when written.
     */
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 6, getter = "getMethodInvocationMethodKeyDisallowlist")
    @androidx.annotation.Nullable
    private final int[] methodInvocationMethodKeyDisallowlist;

    /**
     * Parameter ids 1 to 6 line up with the field ids and the ids used in writeToParcel; a change
     * to one must be made in all three places.
     */
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
    public ConnectionTelemetryConfiguration(
            @NonNull @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 1) RootTelemetryConfiguration rootTelemetryConfiguration,
            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 2) boolean methodInvocationTelemetryEnabled,
            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 3) boolean methodTimingTelemetryEnabled,
            @androidx.annotation.Nullable @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 4) int[] methodInvocationMethodKeyAllowlist,
            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 5) int maxMethodInvocationsLogged,
            @androidx.annotation.Nullable @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 6) int[] methodInvocationMethodKeyDisallowlist
    ) {
        this.rootTelemetryConfiguration = rootTelemetryConfiguration;
        this.methodInvocationTelemetryEnabled = methodInvocationTelemetryEnabled;
        this.methodTimingTelemetryEnabled = methodTimingTelemetryEnabled;
        // The allow and disallow arrays are kept by reference, so changes a caller makes after
        // construction also reach later writeToParcel calls.
        this.methodInvocationMethodKeyAllowlist = methodInvocationMethodKeyAllowlist;
        this.maxMethodInvocationsLogged = maxMethodInvocationsLogged;
        this.methodInvocationMethodKeyDisallowlist = methodInvocationMethodKeyDisallowlist;
    }

    @androidx.annotation.Nullable
    @com.google.android.gms.common.annotation.KeepForSdk
    public int[] getMethodInvocationMethodKeyDisallowlist() {
        return this.methodInvocationMethodKeyDisallowlist;
    }

    @com.google.android.gms.common.annotation.KeepForSdk
    public boolean isMethodInvocationTelemetryEnabled() {
        return this.methodInvocationTelemetryEnabled;
    }

    @com.google.android.gms.common.annotation.KeepForSdk
    public boolean isMethodTimingTelemetryEnabled() {
        return this.methodTimingTelemetryEnabled;
    }

    /**
     * Final, unlike the other getters, and writeToParcel reads the field directly for id 1 in any
     * case.
     */
    @NonNull
    public final RootTelemetryConfiguration getRootTelemetryConfiguration() {
        return this.rootTelemetryConfiguration;
    }

    @com.google.android.gms.common.annotation.KeepForSdk
    public int getMaxMethodInvocationsLogged() {
        return this.maxMethodInvocationsLogged;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        // Apart from field 1, values are written through public non-final getters, so a subclass
        // overriding one changes what is parcelled. Ids 1 to 6 are the parcel format: keep each
        // bound to the same field and type, and give new fields new ids.
        int a = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(parcel, 1, this.rootTelemetryConfiguration, i, false);
        // The two booleans and the cap are always written, even when false or zero.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 2, isMethodInvocationTelemetryEnabled());
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 3, isMethodTimingTelemetryEnabled());
        // With the false flag a null array is not written at all, so a reader finds id 4 or 6
        // absent rather than an empty array.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeIntArray(parcel, 4, getMethodInvocationMethodKeyAllowlist(), false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 5, getMaxMethodInvocationsLogged());
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeIntArray(parcel, 6, getMethodInvocationMethodKeyDisallowlist(), false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, a);
    }

    @androidx.annotation.Nullable
    @com.google.android.gms.common.annotation.KeepForSdk
    public int[] getMethodInvocationMethodKeyAllowlist() {
        return this.methodInvocationMethodKeyAllowlist;
    }
}
