/*
 * Wraps one Bundle as a safe-parcelable value that the measurement service returns from
 * fetchAppInstanceId. writeToParcel stores the bundle as field 1 inside an object header, and
 * CREATOR, a ConsentCreator, rebuilds the object on the receiving side.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "ConsentParcelCreator")
public final class ConsentParcel extends AbstractSafeParcelable {
    /**
     * Android looks up this public static CREATOR field by name when it unparcels the type.
     */
    public static final Parcelable.Creator<ConsentParcel> CREATOR = new ConsentCreator();

    /**
     * Field number 1 must stay equal to the id ConsentCreator reads. Otherwise the bundle is
     * skipped as unknown and comes back null.
     */
    @SafeParcelable.Field(id = 1)
    public final Bundle bundle;

    @SafeParcelable.Constructor
    public ConsentParcel(@SafeParcelable.Param(id = 1) Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader returns the header's start position, which finishObjectHeader needs in
        // order to record the total length after field 1.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With false, a null bundle is left out of the parcel, so the reader finds no field 1.
        SafeParcelWriter.writeBundle(parcel, 1, bundle, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
