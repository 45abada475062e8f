/*
 * Carries the reply to an account resolution as a safe-parcelable value: a version, an optional
 * binder for the account accessor, a ConnectionResult and two flags. All fields are set once in
 * the constructor, which takes the values read from the parcel. writeToParcel writes them under
 * ids 1 to 5, the ids given in the field annotations. getAccountAccessor turns the stored binder
 * into an AccountAccessor each time it is called.
 */
package app.connection;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "ResolveAccountResponseCreator")
public final class ResolveAccountResponse extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {

    public static final Parcelable.Creator<ResolveAccountResponse> CREATOR = new ResolveAccountResponseCreator();
    @androidx.annotation.Nullable
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 2)
    final IBinder accountAccessor;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.VersionField(id = 1)
    final int version;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "getConnectionResult", id = 3)
    private final com.google.android.gms.common.ConnectionResult connectionResult;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "getSaveDefaultAccount", id = 4)
    private final boolean saveDefaultAccount;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "isFromCrossClientAuth", id = 5)
    private final boolean fromCrossClientAuth;

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
    ResolveAccountResponse(
            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 1) int version,
            @androidx.annotation.Nullable @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 2) IBinder accountAccessor,
            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 3) com.google.android.gms.common.ConnectionResult connectionResult,
            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 4) boolean saveDefaultAccount,
            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 5) boolean fromCrossClientAuth
    ) {
        this.version = version;
        this.accountAccessor = accountAccessor;
        this.connectionResult = connectionResult;
        this.saveDefaultAccount = saveDefaultAccount;
        this.fromCrossClientAuth = fromCrossClientAuth;
    }

    public final boolean getSaveDefaultAccount() {
        return this.saveDefaultAccount;
    }

    public final boolean isFromCrossClientAuth() {
        return this.fromCrossClientAuth;
    }

    @Override
    public final boolean equals(@androidx.annotation.Nullable Object o) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        if (!(o instanceof ResolveAccountResponse)) {
            return false;
        }
        ResolveAccountResponse other = (ResolveAccountResponse) o;
        // Only the connection result and the accessors are compared. The version and both flags
        // are ignored, so two responses that differ only in saveDefaultAccount are equal.
        return this.connectionResult.equals(other.connectionResult) &&
                EqualityChecks.areEqual(getAccountAccessor(), other.getAccountAccessor());
    }

    public final com.google.android.gms.common.ConnectionResult getConnectionResult() {
        return this.connectionResult;
    }

    public final void writeToParcel(Parcel out, int i) {
        // The start position returned here must be passed to finishObjectHeader below so that the
        // object's length can be recorded.
        int i2 = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(out);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(out, 1, this.version);
        // With writeNull false, a null binder writes no field, and a reader sees id 2 as missing.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeIBinder(out, 2, this.accountAccessor, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(out, 3, this.connectionResult, i, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(out, 4, this.saveDefaultAccount);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(out, 5, this.fromCrossClientAuth);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(out, i2);
    }

    /**
     * @return the account accessor wrapping the binder, or null if there is no binder.
     */
    @androidx.annotation.Nullable
    public final AccountAccessor getAccountAccessor() {
        IBinder iBinder = this.accountAccessor;
        if (iBinder == null) {
            return null;
        }
        // Stub.asInterface turns the binder into the AccountAccessor interface; because of the
        // null check above, a response without a binder yields null instead of a wrapper.
        return AccountAccessor.Stub.asInterface(iBinder);
    }

}
