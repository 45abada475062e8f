/*
 * Bundles an optional low-shelf band and an optional high-shelf band into one immutable parcelable
 * value. Each band is nested with its own writeToParcel, under id 2 or 3, with id 1 reserved.
 * equals checks low against low and high against high through CastUtils.zzh, and hashCode covers
 * both bands.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

@com.google.android.gms.common.internal.ShowFirstParty
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "EqualizerSettingsCreator")
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Reserved(1)
public final class EqualizerSettings extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<EqualizerSettings> CREATOR = new EqualizerSettingsCreator();
    /**
     * Null means no low-shelf band is set. highShelf below works the same way.
     */
    @androidx.annotation.Nullable
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 2, getter = "getLowShelf")
    private final EqualizerBandSettings lowShelf;
    @androidx.annotation.Nullable
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 3, getter = "getHighShelf")
    private final EqualizerBandSettings highShelf;

    /**
     * The band references are stored without copying. EqualizerBandSettings has only final fields,
     * so sharing an instance cannot change this value later.
     */
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
    public EqualizerSettings(
            @androidx.annotation.Nullable @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 2) EqualizerBandSettings lowShelfBandSettings,
            @androidx.annotation.Nullable @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 3) EqualizerBandSettings highShelfBandSettings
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
        // Each side is checked separately. Both bands must match for the result to be true.
        return com.google.android.gms.cast.internal.CastUtils.zzh(lowShelf, other.lowShelf) && com.google.android.gms.cast.internal.CastUtils.zzh(highShelf, other.highShelf);
    }

    @Override
    public final int hashCode() {
        // The hash covers both bands so it stays consistent with equals, which compares them
        // pairwise.
        return com.google.android.gms.common.internal.Objects.hashCode(lowShelf, highShelf);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(dest);
        // Ids 2 and 3 must stay in step with the field annotations and with the cases in
        // EqualizerSettingsCreator.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(dest, 2, lowShelf, flags, false);
        // The flags are handed on to each band's writeToParcel. With false as the last argument, a
        // null band is left out of the parcel, so that id is simply absent when read.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(dest, 3, highShelf, flags, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
