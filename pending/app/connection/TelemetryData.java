package app.connection;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Class for available telemetry data.
 */
@re.a_2
@ze.c_2.a_2(creator = "TelemetryDataCreator")
public class TelemetryData extends ze.a_2 {

    @NonNull
    public static final Parcelable.Creator<TelemetryData> CREATOR = new TelemetryDataCreator();
    @ze.c_2.c_3(id = 1, getter = "getTelemetryConfigVersion")
    private final int telemetryConfigVersion;
    @ze.c_2.c_3(id = 2, getter = "getMethodInvocations")
    @jt.h_2
    private List methodInvocations;

    @ze.c_2.b_2
    public TelemetryData(@ze.c_2.e_2(id = 1) int telemetryConfigVersion,
                         @ze.c_2.e_2(id = 2) @jt.h_2 List methodInvocations) {
        this.telemetryConfigVersion = telemetryConfigVersion;
        this.methodInvocations = methodInvocations;
    }

    @androidx.annotation.Nullable
    public final List getMethodInvocations() {
        return this.methodInvocations;
    }

    public final int getTelemetryConfigVersion() {
        return this.telemetryConfigVersion;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        // Field ids 1 and 2 written here must match the ids on the annotated fields and
        // constructor parameters, or values land in the wrong fields when read back.
        int a = ze.b_2.a(parcel);
        ze.b_2.F(parcel, 1, this.telemetryConfigVersion);
        ze.b_2.d0(parcel, 2, this.methodInvocations, false);
        ze.b_2.b(parcel, a);
    }

    /**
     * The list can be null after construction or reading from a parcel. It is created on the first
     * add, so getMethodInvocations can still return null if nothing was added.
     */
    public final void addMethodInvocation(@NonNull MethodInvocation methodInvocation) {
        if (this.methodInvocations == null) {
            this.methodInvocations = new ArrayList();
        }
        this.methodInvocations.add(methodInvocation);
    }
}
