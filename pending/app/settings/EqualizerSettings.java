package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

@xe.d0_2
@ze.c_2.a_2(creator = "EqualizerSettingsCreator")
@ze.c_2.g_2(1)
public final class EqualizerSettings extends ze.a_2 {
    public static final Parcelable.Creator<EqualizerSettings> CREATOR = new EqualizerSettingsCreator();
    @androidx.annotation.Nullable
    @ze.c_2.c_3(id = 2, getter = "getLowShelf")
    private final EqualizerBandSettings lowShelf;
    @androidx.annotation.Nullable
    @ze.c_2.c_3(id = 3, getter = "getHighShelf")
    private final EqualizerBandSettings highShelf;

    @ze.c_2.b_2
    public EqualizerSettings(
            @androidx.annotation.Nullable @ze.c_2.e_2(id = 2) EqualizerBandSettings lowShelfBandSettings,
            @androidx.annotation.Nullable @ze.c_2.e_2(id = 3) EqualizerBandSettings highShelfBandSettings
    ) {
        this.lowShelf = lowShelfBandSettings;
        this.highShelf = highShelfBandSettings;
    }

    @Override
    public final boolean equals(@androidx.annotation.Nullable Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof EqualizerSettings))
            return false;

        final EqualizerSettings other = (EqualizerSettings) obj;
        return ne.a_2.p(lowShelf, other.lowShelf) && ne.a_2.p(highShelf, other.highShelf);
    }

    @Override
    public final int hashCode() {
        // The hash covers both bands so it stays consistent with equals, which compares them
        // pairwise.
        return xe.w_2.c(lowShelf, highShelf);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = ze.b_2.a(dest);
        // Ids 2 and 3 must stay in step with the field annotations and with the cases in
        // EqualizerSettingsCreator.
        ze.b_2.S(dest, 2, lowShelf, flags, false);
        ze.b_2.S(dest, 3, highShelf, flags, false);
        ze.b_2.b(dest, start);
    }
}
