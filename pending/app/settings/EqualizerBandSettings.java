/*
 * Holds one equalizer band as three immutable floats: frequency, Q factor and gain in dB.
 * writeToParcel stores them under ids 2 to 4, with id 1 reserved, and EqualizerBandSettingsCreator
 * reads them back in the same id order. equals compares the three floats directly.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

@com.google.android.gms.common.internal.ShowFirstParty
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "EqualizerBandSettingsCreator")
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Reserved(1)
public final class EqualizerBandSettings extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    /**
     * Android uses this field to rebuild bands when they are read from a parcel, including bands
     * nested inside EqualizerSettings.
     */
    public static final Parcelable.Creator<EqualizerBandSettings> CREATOR = new EqualizerBandSettingsCreator();
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 2, getter = "getFrequency")
    private final float frequency;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 3, getter = "getQFactor")
    private final float qFactor;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 4, getter = "getGainDb")
    private final float gainDb;

    /**
     * No range checks are made, so negative values, zero or NaN are stored exactly as passed.
     */
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
    public EqualizerBandSettings(
            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 2) float frequency,
            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 3) float qFactor,
            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 4) float gainDb
    ) {
        this.frequency = frequency;
        this.qFactor = qFactor;
        this.gainDb = gainDb;
    }

    @Override
    public final boolean equals(@androidx.annotation.Nullable Object obj) {
        if (this == obj) {
            return true;
        }

        // The class is final, so only EqualizerBandSettings instances themselves can pass this
        // test.
        if (!(obj instanceof EqualizerBandSettings))
            return false;

        final EqualizerBandSettings other = (EqualizerBandSettings) obj;
        // Float == makes a band holding NaN unequal to every other instance, and treats 0.0 and
        // -0.0 as the same value.
        return frequency == other.frequency && qFactor == other.qFactor && gainDb == other.gainDb;
    }

    @Override
    public final int hashCode() {
        return com.google.android.gms.common.internal.Objects.hashCode(frequency, qFactor, gainDb);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Ids 2 to 4 must match the field annotations and the cases in
        // EqualizerBandSettingsCreator, or values land in the wrong field.
        int start = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(dest);
        // Primitive floats are always written, so every parcel carries all three ids. A default of
        // 0.0f on the reading side only matters for parcels that lack one.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeFloat(dest, 2, frequency);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeFloat(dest, 3, qFactor);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeFloat(dest, 4, gainDb);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
