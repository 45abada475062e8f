/*
 * Holds the answer to a certificate lookup: a boolean result, an optional error message and two
 * status ints. It moves through a Parcel in step with LookupResponseCreator, which decodes fields
 * 1 to 4 and hands them to the constructor.
 */
package certverify;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import parcel.ParcelSpec;
import parcel.ParcelWriter;
import parcel.ParcelableBase;

@ParcelSpec.Type(creator = "GoogleCertificatesLookupResponseCreator")
public final class CertLookupResponse extends ParcelableBase {
    public static final Parcelable.Creator<CertLookupResponse> CREATOR = new LookupResponseCreator();

    @ParcelSpec.Property(getter = "getResult", id = 1)
    private final boolean result;

    @Nullable
    @ParcelSpec.Property(getter = "getErrorMessage", id = 2)
    private final String errorMessage;

    @ParcelSpec.Property(getter = "getStatusValue", id = 3)
    private final int statusValue;

    @ParcelSpec.Property(getter = "getFirstPartyStatusValue", id = 4)
    private final int firstPartyStatusValue;

    @ParcelSpec.Init
    CertLookupResponse(
            @ParcelSpec.Arg(id = 1) boolean result,
            @ParcelSpec.Arg(id = 2) String errorMessage,
            @ParcelSpec.Arg(id = 3) int statusValue,
            @ParcelSpec.Arg(id = 4) int firstPartyStatusValue) {
        this.result = result;
        this.errorMessage = errorMessage;
        // Status values are kept zero-based
        this.statusValue = ConnectionCallbacks.normalize(statusValue) - 1;
        this.firstPartyStatusValue = FirstPartyStatus.normalize(firstPartyStatusValue) - 1;
    }

    /**
     * Returns FirstPartyStatus.normalize of the stored, already shifted value; getStatus does the
     * same with ConnectionCallbacks.normalize.
     */
    public final int getFirstPartyStatus() {
        return FirstPartyStatus.normalize(firstPartyStatusValue);
    }

    public final int getStatus() {
        return ConnectionCallbacks.normalize(statusValue);
    }

    @Nullable
    public final String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int pos = ParcelWriter.beginHeader(dest);

        ParcelWriter.writeBoolean(dest, 1, result);
        ParcelWriter.writeString(dest, 2, errorMessage, false);
        // The shifted values are written as stored, not the results of the normalizing getters.
        ParcelWriter.writeInt(dest, 3, statusValue);
        ParcelWriter.writeInt(dest, 4, firstPartyStatusValue);

        ParcelWriter.finishHeader(dest, pos);
    }

    public final boolean getResult() {
        return result;
    }
}
