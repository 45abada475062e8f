/*
 * Carries an optional application status text that the device controller listener receives under
 * opcode 12. writeToParcel stores the text as field id 2 inside an object header, and the
 * SafeParcelable annotations tie that id to the constructor parameter and the getter, with id 1
 * reserved. Equality and hash code depend only on the text.
 */
package app.cast2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import app.connection.Objects2;
import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;
import safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "ApplicationStatusCreator")
@SafeParcelable.Reserved(1)
public final class ApplicationStatus extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ApplicationStatus> CREATOR = new ApplicationStatusCreator();

    // Parcelable fields.
    @Nullable
    @SafeParcelable.Field(getter = "getApplicationStatusText", id = 2)
    private final String applicationStatusText;

    @SafeParcelable.Constructor
    ApplicationStatus(@SafeParcelable.Param(id = 2) @Nullable String applicationStatusText) {
        this.applicationStatusText = applicationStatusText;
    }

    /**
     * The public no-argument form leaves the status text null.
     */
    public ApplicationStatus() {
        this.applicationStatusText = null;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ApplicationStatus)) {
            return false;
        }
        ApplicationStatus other = (ApplicationStatus) obj;
        // Only the text is compared; instanceof already rejected null and other types before the
        // cast.
        return Validation.areEqual(applicationStatusText, other.applicationStatusText);
    }

    @Nullable
    public final String getApplicationStatusText() {
        return this.applicationStatusText;
    }

    @Override
    public final int hashCode() {
        return Objects2.hashCode(applicationStatusText);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The start position returned here must be passed to finishObjectHeader once every field
        // is written, so that the header encloses field 2.
        int begin = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, this.applicationStatusText, false);
        SafeParcelWriter.finishObjectHeader(dest, begin);
    }
}
