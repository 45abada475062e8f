/*
 * Reads a ResolveAccountRequest back from a safe parcel. It matches field ids 1 to 4 to the
 * version, account, session id and sign-in hint, and skips any other id.
 */
package app.connection;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResolveAccountRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i0 = SafeParcelReader.validateObjectHeader(parcel);
        Account account = null;
        GoogleSignInAccount googleSignInAccount = null;
        // i holds the session id and i2 the version; each stays 0 if its field is absent.
        int i = 0;
        int i2 = 0;
        // Fields may arrive in any order, because each header carries the id that the switch uses
        // to read or skip that field.
        while (parcel.dataPosition() < i0) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    i2 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                case 3:
                    i = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    googleSignInAccount = SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, i0);
        // For example, a parcel that carries only ids 1 and 2 yields that version and account, a
        // session id of 0 and a null hint.
        return new ResolveAccountRequest(i2, account, i, googleSignInAccount);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ResolveAccountRequest[i];
    }
}
