/*
 * Holds a snapshot of a device's volume, mute, input, standby, app metadata, equalizer and
 * step-interval state as a parcelable value with getters and no setters. writeToParcel writes the
 * seven values under field ids 2 to 8. DeviceStatusCreator reads the same ids back and passes them
 * to the package-private constructor. equals and hashCode both cover all seven fields.
 */
package app.cast2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.connection.Objects2;
import parcel.ParcelBase;
import parcel.ParcelSpec;
import parcel.ParcelWriter;
import settings.AppMetadata;
import app.settings.EqualizerSettings;

@ParcelSpec.Definition(creator = "DeviceStatusCreator")
@ParcelSpec.Reserved({1})
public final class DeviceStatus extends ParcelBase {
    // CREATOR reads parcels written by writeToParcel, so field ids must stay the same on both
    // sides.
    public static final Parcelable.Creator<DeviceStatus> CREATOR = new DeviceStatusCreator();
    @ParcelSpec.Field(getter = "getVolume", id = 2)
    private double volume;
    @ParcelSpec.Field(getter = "getMuteState", id = 3)
    private boolean muteState;
    @ParcelSpec.Field(getter = "getActiveInputState", id = 4)
    private int activeInputState;
    @Nullable
    @ParcelSpec.Field(getter = "getApplicationMetadata", id = 5)
    private AppMetadata applicationMetadata;
    @ParcelSpec.Field(getter = "getStandbyState", id = 6)
    private int standbyState;
    @Nullable
    @ParcelSpec.Field(getter = "getEqualizerSettings", id = 7)
    private EqualizerSettings equalizerSettings;
    @ParcelSpec.Field(getter = "getStepInterval", id = 8)
    private double stepInterval;

    public DeviceStatus() {
        // Default values mark an unknown state: NaN for the two doubles, -1 for the input and
        // standby states, null for the nested objects, and false for mute.
        this(Double.NaN, false, -1, null, -1, null, Double.NaN);
    }

    // Only DeviceStatusCreator and this class call this constructor; the ids on the parameters
    // match the ids written in writeToParcel.
    @ParcelSpec.Constructor
    DeviceStatus(@ParcelSpec.Param(id = 2) double volume, @ParcelSpec.Param(id = 3) boolean muteState, @ParcelSpec.Param(id = 4) int activeInputState, @Nullable @ParcelSpec.Param(id = 5) AppMetadata applicationMetadata, @ParcelSpec.Param(id = 6) int standbyState, @Nullable @ParcelSpec.Param(id = 7) EqualizerSettings equalizerSettings, @ParcelSpec.Param(id = 8) double stepInterval) {
        this.volume = volume;
        this.muteState = muteState;
        this.activeInputState = activeInputState;
        this.applicationMetadata = applicationMetadata;
        this.standbyState = standbyState;
        this.equalizerSettings = equalizerSettings;
        this.stepInterval = stepInterval;
    }

    public final double getVolume() {
        return this.volume;
    }

    public final int getActiveInputState() {
        return this.activeInputState;
    }

    public final int getStandbyState() {
        return this.standbyState;
    }

    @Nullable
    public final AppMetadata getApplicationMetadata() {
        return this.applicationMetadata;
    }

    @Nullable
    public final EqualizerSettings getEqualizerSettings() {
        return this.equalizerSettings;
    }

    public final boolean getMuteState() {
        return this.muteState;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DeviceStatus)) {
            return false;
        }
        DeviceStatus that = (DeviceStatus) o;
        // Primitive fields are compared directly with ==, while the two nullable nested objects
        // are compared through CastValues.areEqual.
        return this.volume == that.volume && this.muteState == that.muteState && this.activeInputState == that.activeInputState && CastValues.areEqual(this.applicationMetadata, that.applicationMetadata) && this.standbyState == that.standbyState && CastValues.areEqual(this.equalizerSettings, that.equalizerSettings) && this.stepInterval == that.stepInterval;
    }

    public final double getStepInterval() {
        return this.stepInterval;
    }

    @Override
    public final int hashCode() {
        // The hash covers exactly the seven fields that equals compares, so equal snapshots always
        // get equal hashes.
        return Objects2.hashOf(this.volume, this.muteState, this.activeInputState, this.applicationMetadata, this.standbyState, this.equalizerSettings, this.stepInterval);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The position that beginObject returns is passed to endObject, so every field write has
        // to sit between those two calls.
        int safeStart = ParcelWriter.beginObject(out);
        ParcelWriter.writeDouble(out, 2, this.volume);
        ParcelWriter.writeBoolean(out, 3, this.muteState);
        ParcelWriter.writeInt(out, 4, this.activeInputState);
        // These ids must match the cases in DeviceStatusCreator; if an id is changed on one side
        // only, the reader skips that field as unknown and keeps its default.
        ParcelWriter.writeParcelable(out, 5, this.applicationMetadata, flags, false);
        ParcelWriter.writeInt(out, 6, this.standbyState);
        ParcelWriter.writeParcelable(out, 7, this.equalizerSettings, flags, false);
        ParcelWriter.writeDouble(out, 8, this.stepInterval);
        ParcelWriter.endObject(out, safeStart);
    }
}
