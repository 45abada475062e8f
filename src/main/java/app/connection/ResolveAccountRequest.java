/*
 * Carries a request to resolve an account as a safe-parcelable value: a version, the account, a
 * session id and an optional sign-in account hint. Callers use the public constructor, which fixes
 * the version at 2. The creator uses the package-private constructor to restore the version read
 * from the parcel. writeToParcel writes the four fields under ids 1 to 4, the same ids the creator
 * switches on.
 */
package app.connection;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "ResolveAccountRequestCreator")
public final class ResolveAccountRequest extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {

    public static final Parcelable.Creator<ResolveAccountRequest> CREATOR = new ResolveAccountRequestCreator();
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "getAccount", id = 2)
    private final Account account;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.VersionField(id = 1)
    final int version;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "getSessionId", id = 3)
    private final int sessionId;
    @androidx.annotation.Nullable
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "getSignInAccountHint", id = 4)
    private final GoogleSignInAccount signInAccount;

    /**
     * Takes the version as given, so a request read back from a parcel keeps the value it was
     * written with.
     */
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
    ResolveAccountRequest(
            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 1) int version, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 2) Account account,
            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 3) int sessionId,
            @androidx.annotation.Nullable @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 4) GoogleSignInAccount signInAccount
    ) {
        this.version = version;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccount = signInAccount;
    }

    /**
     * Creates a request with version 2.
     *
     * @param account           the account.
     * @param sessionId         the session id.
     * @param signInAccountHint the sign-in account hint, may be null.
     */
    public ResolveAccountRequest(Account account, int sessionId, @androidx.annotation.Nullable GoogleSignInAccount signInAccountHint) {
        // Every request built this way writes 2 under id 1.
        this(2, account, sessionId, signInAccountHint);
    }

    @Override
    public final void writeToParcel(Parcel out, int i) {
        // The header position must be passed to finishObjectHeader after the last field so that
        // the object's length is recorded.
        int i2 = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(out);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(out, 1, this.version);
        // With writeNull false, a null account or hint writes no field, and the creator then
        // leaves that value null.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(out, 2, this.account, i, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(out, 3, this.sessionId);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(out, 4, this.signInAccount, i, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(out, i2);
    }
}
