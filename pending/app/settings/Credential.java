package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import org.json.JSONObject;

@ze.c_2.a_2(creator = "CredentialsDataCreator")
public class Credential extends ze.a_2 {
    @RecentlyNonNull
    public static final String ACCOUNT_TYPE_ANDROID = "android";
    @RecentlyNonNull
    public static final String ACCOUNT_TYPE_CLOUD = "cloud";
    @RecentlyNonNull
    public static final String ACCOUNT_TYPE_IOS = "ios";
    @RecentlyNonNull
    public static final String ACCOUNT_TYPE_WEB = "web";
    @RecentlyNonNull
    @re.a_2
    public static final Parcelable.Creator<Credential> CREATOR = new CredentialCreator();
    @androidx.annotation.Nullable
    @ze.c_2.c_3(id = 1, getter = "getCredentials")
    private final String credentials;
    @androidx.annotation.Nullable
    @ze.c_2.c_3(id = 2, getter = "getCredentialsType")
    private final String credentialsType;

    /**
     * Both values may be null, and nothing here checks credentialsType against the ACCOUNT_TYPE
     * constants.
     */
    @n.k1_2
    @ze.c_2.b_2
    public Credential(
            @androidx.annotation.Nullable @ze.c_2.e_2(id = 1) String credentials,
            @androidx.annotation.Nullable @ze.c_2.e_2(id = 2) String credentialsType
    ) {
        this.credentials = credentials;
        this.credentialsType = credentialsType;
    }

    @RecentlyNullable
    @re.a_2
    public static Credential fromJson(@androidx.annotation.Nullable JSONObject json) {
        // A null object gives null instead of a Credential, so callers must check the result.
        if (json == null) {
            return null;
        }

        String credentials = ne.a_2.c(json, "credentials");
        String credentialsType = ne.a_2.c(json, "credentialsType");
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
        return xe.w_2.b(credentials, other.credentials) && xe.w_2.b(credentialsType, other.credentialsType);
    }

    @Override
    public int hashCode() {
        return xe.w_2.c(credentials, credentialsType);
    }

    @Override
    public void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
        final int start = ze.b_2.a(parcel);
        // Writes through the getters, so a subclass that overrides them changes what gets
        // parceled.
        ze.b_2.Y(parcel, 1, getCredentials(), false);
        ze.b_2.Y(parcel, 2, getCredentialsType(), false);
        ze.b_2.b(parcel, start);
    }

    @RecentlyNullable
    public String getCredentials() {
        return this.credentials;
    }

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
