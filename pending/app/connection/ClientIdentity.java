package app.connection;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Identifies a client by a number and an optional package name.
 */
@re.a_2
@ze.c_2.a_2(creator = "ClientIdentityCreator")
@ze.c_2.g_2(1000)
public class ClientIdentity extends ze.a_2 {

    @NonNull
    @re.a_2
    public static final Parcelable.Creator<ClientIdentity> CREATOR = new ClientIdentityCreator();
    @ze.c_2.c_3(defaultValueUnchecked = "0", id = 1)
    @re.a_2
    public final int versionCode;
    @ze.c_2.c_3(defaultValueUnchecked = "null", id = 2)
    @androidx.annotation.Nullable
    @re.a_2
    public final String packageName;

    @ze.c_2.b_2
    public ClientIdentity(@ze.c_2.e_2(id = 1) int versionCode, @ze.c_2.e_2(id = 2) @androidx.annotation.Nullable String packageName) {
        this.versionCode = versionCode;
        this.packageName = packageName;
    }

    @Override
    public final boolean equals(@androidx.annotation.Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ClientIdentity)) {
            return false;
        }
        ClientIdentity other = (ClientIdentity) obj;
        return other.versionCode == this.versionCode && EqualityChecks.areEqual(other.packageName, this.packageName);
    }

    @Override
    public final int hashCode() {
        // Hashing only versionCode stays consistent with equals. Equal identities always share a
        // versionCode, and identities differing only by package name simply collide.
        return versionCode;
    }

    @NonNull
    public final String toString() {
        // A null package name prints as "null", e.g. 7:null.
        return this.versionCode + ":" + this.packageName;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        // Ids 1 and 2 are the parcel format for this class. Keep each bound to the same field when
        // changing it.
        int a = ze.b_2.a(parcel);
        ze.b_2.F(parcel, 1, this.versionCode);
        ze.b_2.Y(parcel, 2, this.packageName, false);
        ze.b_2.b(parcel, a);
    }
}
