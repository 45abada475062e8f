package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

@xe.d0_2
@ze.c_2.a_2(creator = "EqualizerBandSettingsCreator")
@ze.c_2.g_2(1)
public final class EqualizerBandSettings extends ze.a_2 {
    public static final Parcelable.Creator<EqualizerBandSettings> CREATOR = new EqualizerBandSettingsCreator();
    @ze.c_2.c_3(id = 2, getter = "getFrequency")
    private final float frequency;
    @ze.c_2.c_3(id = 3, getter = "getQFactor")
    private final float qFactor;
    @ze.c_2.c_3(id = 4, getter = "getGainDb")
    private final float gainDb;

    @ze.c_2.b_2
    public EqualizerBandSettings(
            @ze.c_2.e_2(id = 2) float frequency,
            @ze.c_2.e_2(id = 3) float qFactor,
            @ze.c_2.e_2(id = 4) float gainDb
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

        if (!(obj instanceof EqualizerBandSettings))
            return false;

        final EqualizerBandSettings other = (EqualizerBandSettings) obj;
        // Float == makes a band holding NaN unequal to every other instance, and treats 0.0 and
        // -0.0 as the same value.
        return frequency == other.frequency && qFactor == other.qFactor && gainDb == other.gainDb;
    }

    @Override
    public final int hashCode() {
        return xe.w_2.c(frequency, qFactor, gainDb);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Ids 2 to 4 must match the field annotations and the cases in
        // EqualizerBandSettingsCreator, or values land in the wrong field.
        int start = ze.b_2.a(dest);
        ze.b_2.w(dest, 2, frequency);
        ze.b_2.w(dest, 3, qFactor);
        ze.b_2.w(dest, 4, gainDb);
        ze.b_2.b(dest, start);
    }
}
