package app.connection;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

@ze.c_2.a_2(creator = "ResolveAccountResponseCreator")
public final class ResolveAccountResponse extends ze.a_2 {

    public static final Parcelable.Creator<ResolveAccountResponse> CREATOR = new ResolveAccountResponseCreator();
    @androidx.annotation.Nullable
    @ze.c_2.c_3(id = 2)
    final IBinder accountAccessor;
    /**
     * Version has no getter and plays no part in equals.
     */
    @ze.c_2.h_2(id = 1)
    final int version;
    @ze.c_2.c_3(getter = "getConnectionResult", id = 3)
    private final qe.c_2 connectionResult;
    @ze.c_2.c_3(getter = "getSaveDefaultAccount", id = 4)
    private final boolean saveDefaultAccount;
    @ze.c_2.c_3(getter = "isFromCrossClientAuth", id = 5)
    private final boolean fromCrossClientAuth;

    @ze.c_2.b_2
    ResolveAccountResponse(
            @ze.c_2.e_2(id = 1) int version,
            @androidx.annotation.Nullable @ze.c_2.e_2(id = 2) IBinder accountAccessor,
            @ze.c_2.e_2(id = 3) qe.c_2 connectionResult,
            @ze.c_2.e_2(id = 4) boolean saveDefaultAccount,
            @ze.c_2.e_2(id = 5) boolean fromCrossClientAuth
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

    /**
     * Equality uses only the connection result and the account accessor. Version and both flags
     * are ignored, so responses differing only in flags compare equal.
     */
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
        // Requires a non-null connectionResult on this object; the other side's may be null.
        return this.connectionResult.equals(other.connectionResult) &&
                EqualityChecks.areEqual(getAccountAccessor(), other.getAccountAccessor());
    }

    public final qe.c_2 getConnectionResult() {
        return this.connectionResult;
    }

    public final void writeToParcel(Parcel out, int i) {
        // Ids 1 to 5 are the parcel format. The reader must map each id back to the same field.
        int i2 = ze.b_2.a(out);
        ze.b_2.F(out, 1, this.version);
        ze.b_2.B(out, 2, this.accountAccessor, false);
        ze.b_2.S(out, 3, this.connectionResult, i, false);
        ze.b_2.g(out, 4, this.saveDefaultAccount);
        ze.b_2.g(out, 5, this.fromCrossClientAuth);
        ze.b_2.b(out, i2);
    }

    /**
     * @return the account accessor wrapping the binder, or null if there is no binder.
     */
    @androidx.annotation.Nullable
    public final AccountAccessor getAccountAccessor() {
        // Only the raw binder is stored and parcelled. The accessor is derived from it on each
        // call, and a missing binder gives null.
        IBinder iBinder = this.accountAccessor;
        if (iBinder == null) {
            return null;
        }
        return AccountAccessor.Stub.asInterface(iBinder);
    }

}
