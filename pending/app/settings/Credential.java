/*
 * Holds an optional credential string and its type as an immutable value that can cross process
 * boundaries as a safe parcel or be built from JSON. Values arrive through the constructor,
 * through fromJson, which reads two named keys, or through CredentialBuilder, which defaults the
 * type to "android". equals and hashCode both work over the same two fields and accept nulls.
 * writeToParcel stores them under ids 1 and 2, and the CREATOR field is how Android rebuilds an
 * instance from such a parcel.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import org.json.JSONObject;

@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "CredentialsDataCreator")
public class Credential extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    /**
     * These four strings are offered as type values, but neither the builder nor fromJson limits
     * the type to them.
     */
    @RecentlyNonNull
    public static final String ACCOUNT_TYPE_ANDROID = "android";
    @RecentlyNonNull
    public static final String ACCOUNT_TYPE_CLOUD = "cloud";
    @RecentlyNonNull
    public static final String ACCOUNT_TYPE_IOS = "ios";
    @RecentlyNonNull
    public static final String ACCOUNT_TYPE_WEB = "web";
    /**
     * Android's Parcelable contract finds this static field by its exact name CREATOR when reading
     * instances back from a parcel.
     */
    @RecentlyNonNull
    @com.google.android.gms.common.annotation.KeepForSdk
    public static final Parcelable.Creator<Credential> CREATOR = new CredentialCreator();
    /**
     * Id 1 links this field to the parcel entry written with id 1 and to the getter named here;
     * renumbering it would break reading parcels written with the old id.
     */
    @androidx.annotation.Nullable
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 1, getter = "getCredentials")
    private final String credentials;
    @androidx.annotation.Nullable
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 2, getter = "getCredentialsType")
    private final String credentialsType;

    /**
     * Both values may be null, and nothing here checks credentialsType against the ACCOUNT_TYPE
     * constants.
     */
    @androidx.annotation.VisibleForTesting
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
    public Credential(
            @androidx.annotation.Nullable @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 1) String credentials,
            @androidx.annotation.Nullable @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 2) String credentialsType
    ) {
        this.credentials = credentials;
        this.credentialsType = credentialsType;
    }

    @RecentlyNullable
    @com.google.android.gms.common.annotation.KeepForSdk
    public static Credential fromJson(@androidx.annotation.Nullable JSONObject json) {
        // A null object gives null instead of a Credential, so callers must check the result.
        if (json == null) {
            return null;
        }

        // Both keys are read by their exact names, and whatever comes back goes straight into the
        // constructor, which accepts null for either field.
        String credentials = com.google.android.gms.cast.internal.CastUtils.optStringOrNull(json, "credentials");
        String credentialsType = com.google.android.gms.cast.internal.CastUtils.optStringOrNull(json, "credentialsType");
        return new Credential(credentials, credentialsType);
    }

    @RecentlyNullable
    public String getCredentialsType() {
        return this.credentialsType;
    }

    @Override
    public boolean equals(@androidx.annotation.Nullable Object obj) {
        if (this == obj) {
            return true;
        }

        // Using instanceof rather than a class check lets a subclass instance equal a Credential
        // with the same two fields.
        if (!(obj instanceof Credential))
            return false;

        final Credential other = (Credential) obj;
        // Objects.equal counts two nulls as equal, so new Credential(null, "web") equals another
        // new Credential(null, "web").
        return com.google.android.gms.common.internal.Objects.equal(credentials, other.credentials) && com.google.android.gms.common.internal.Objects.equal(credentialsType, other.credentialsType);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal credentials get equal hashes
        // and work as HashMap keys.
        return com.google.android.gms.common.internal.Objects.hashCode(credentials, credentialsType);
    }

    @Override
    public void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
        // The returned start offset must be handed to finishObjectHeader below, which fills in the
        // object's total size.
        final int start = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        // Writes through the getters, so a subclass that overrides them changes what gets
        // parceled.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 1, getCredentials(), false);
        // With writeNull set to false, a null value is left out of the parcel, so a reader finds
        // that id missing.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 2, getCredentialsType(), false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @RecentlyNullable
    public String getCredentials() {
        return this.credentials;
    }

    /**
     * A mutable builder. Each build call makes a new Credential from the current values, so one
     * builder can produce several credentials.
     */
    public static class CredentialBuilder {
        /**
         * Unless setCredentialsType is called, build() uses "android", the same as
         * ACCOUNT_TYPE_ANDROID. Credentials stay null until set.
         */
        private String credentialsType = "android";
        private String credentials;

        @RecentlyNonNull
        public Credential build() {
            return new Credential(credentials, credentialsType);
        }

        @RecentlyNonNull
        public CredentialBuilder setCredentials(
                @RecentlyNonNull String credentials
        ) {
            // Nothing checks the argument, so passing null puts the field back to unset.
            this.credentials = credentials;
            return this;
        }

        @RecentlyNonNull
        public CredentialBuilder setCredentialsType(
                @RecentlyNonNull String credentialsType
        ) {
            this.credentialsType = credentialsType;
            return this;
        }
    }
}
