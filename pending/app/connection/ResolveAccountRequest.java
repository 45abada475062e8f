package app.connection;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

@ze.c_2.a_2(creator = "ResolveAccountRequestCreator")
public final class ResolveAccountRequest extends ze.a_2 {

    public static final Parcelable.Creator<ResolveAccountRequest> CREATOR = new ResolveAccountRequestCreator();
    @ze.c_2.c_3(getter = "getAccount", id = 2)
    private final Account account;
    /**
     * Version is parcelled but has no getter. The public constructor always sets it to 2; only the
     * reading path can give another value.
     */
    @ze.c_2.h_2(id = 1)
    final int version;
    @ze.c_2.c_3(getter = "getSessionId", id = 3)
    private final int sessionId;
    @androidx.annotation.Nullable
    @ze.c_2.c_3(getter = "getSignInAccountHint", id = 4)
    private final GoogleSignInAccount signInAccount;

    @ze.c_2.b_2
    ResolveAccountRequest(
            @ze.c_2.e_2(id = 1) int version, @ze.c_2.e_2(id = 2) Account account,
            @ze.c_2.e_2(id = 3) int sessionId,
            @androidx.annotation.Nullable @ze.c_2.e_2(id = 4) GoogleSignInAccount signInAccount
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
        this(2, account, sessionId, signInAccountHint);
    }

    @Override
    public final void writeToParcel(Parcel out, int i) {
        // Ids 1 to 4 pair with the cases in ResolveAccountRequestCreator. Renumbering one side
        // alone puts values into the wrong fields.
        int i2 = ze.b_2.a(out);
        ze.b_2.F(out, 1, this.version);
        ze.b_2.S(out, 2, this.account, i, false);
        ze.b_2.F(out, 3, this.sessionId);
        ze.b_2.S(out, 4, this.signInAccount, i, false);
        ze.b_2.b(out, i2);
    }
}
