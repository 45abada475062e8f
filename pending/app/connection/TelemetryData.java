/*
 * Collects telemetry for one configuration version as a list of method invocations. The list grows
 * through addMethodInvocation and is written to a parcel under ids 1 and 2. It starts as null when
 * none is given and is created on the first add.
 */
package app.connection;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Class for available telemetry data.
 */
@com.google.android.gms.common.annotation.KeepForSdk
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "TelemetryDataCreator")
public class TelemetryData extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {

    @NonNull
    public static final Parcelable.Creator<TelemetryData> CREATOR = new TelemetryDataCreator();
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 1, getter = "getTelemetryConfigVersion")
    private final int telemetryConfigVersion;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 2, getter = "getMethodInvocations")
    @androidx.annotation.Nullable
    private List methodInvocations;

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
    public TelemetryData(@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 1) int telemetryConfigVersion,
                         @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 2) @androidx.annotation.Nullable List methodInvocations) {
        this.telemetryConfigVersion = telemetryConfigVersion;
        this.methodInvocations = methodInvocations;
    }

    @androidx.annotation.Nullable
    public final List getMethodInvocations() {
        // Returns the stored list itself, so later adds show through it; it is null if nothing was
        // added and no list was given.
        return this.methodInvocations;
    }

    public final int getTelemetryConfigVersion() {
        return this.telemetryConfigVersion;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        int a = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 1, this.telemetryConfigVersion);
        // With writeNull false, a null list writes no field.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedList(parcel, 2, this.methodInvocations, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, a);
    }

    public final void addMethodInvocation(@NonNull MethodInvocation methodInvocation) {
        if (this.methodInvocations == null) {
            // The list is created on first use. A list passed to the constructor is appended to
            // directly, so it must support add.
            this.methodInvocations = new ArrayList();
        }
        this.methodInvocations.add(methodInvocation);
    }
}
