/*
 * Holds a client's version code and optional package name as a value that can be written to a safe
 * parcel. Both fields are fixed at construction. Equality compares both fields, while the hash
 * uses only the version code. writeToParcel writes the two fields under ids 1 and 2 inside one
 * object header.
 */
package app.connection;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Identifies a client by a number and an optional package name.
 */
@com.google.android.gms.common.annotation.KeepForSdk
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "ClientIdentityCreator")
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Reserved(1000)
public class ClientIdentity extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {

    @NonNull
    @com.google.android.gms.common.annotation.KeepForSdk
    public static final Parcelable.Creator<ClientIdentity> CREATOR = new ClientIdentityCreator();
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(defaultValueUnchecked = "0", id = 1)
    @com.google.android.gms.common.annotation.KeepForSdk
    public final int versionCode;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(defaultValueUnchecked = "null", id = 2)
    @androidx.annotation.Nullable
    @com.google.android.gms.common.annotation.KeepForSdk
    public final String packageName;

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
    public ClientIdentity(@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 1) int versionCode, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 2) @androidx.annotation.Nullable String packageName) {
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
        // The version codes are compared directly and the package names through
        // EqualityChecks.areEqual, so both must match.
        return other.versionCode == this.versionCode && EqualityChecks.areEqual(other.packageName, this.packageName);
    }

    @Override
    public final int hashCode() {
        // Hashing only the version code still gives equal objects equal hashes; for example (3,
        // "a") and (3, "b") both hash to 3 but are not equal.
        return versionCode;
    }

    @NonNull
    public final String toString() {
        // String concatenation prints a null package name as text, so (5, null) gives "5:null".
        return this.versionCode + ":" + this.packageName;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The start position returned here is passed to finishObjectHeader, which records the
        // object's length, so every field write must sit between these two calls.
        int a = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        // With the last argument false, a null package name writes no field at all.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 2, this.packageName, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, a);
    }
}
