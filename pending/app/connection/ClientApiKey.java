package app.connection;

import android.os.Bundle;

import androidx.annotation.NonNull;

@com.google.android.gms.common.annotation.KeepForSdk
public class ClientApiKey implements com.google.android.gms.common.api.Api.ApiOptions.Optional {
    /**
     * Built with no API name, so its bundle is empty and it equals any other key built without a
     * name.
     */
    @NonNull
    public static final ClientApiKey DEFAULT_KEY = builder().build();
    /**
     * Name of the API, written to the bundle under "api"; may be null.
     */
    @androidx.annotation.Nullable
    private final String apiName;
    /**
     * apiKeyAccess is not stored; only the name affects behaviour.
     */
    ClientApiKey(String apiName, ApiKeyAccess apiKeyAccess) {
        this.apiName = apiName;
    }

    /**
     * Create a new builder of instances of {@link ClientApiKey}.
     *
     * @return A builder that builds a {@link ClientApiKey}
     */
    @NonNull
    @com.google.android.gms.common.annotation.KeepForSdk
    public static Builder builder() {
        // The argument is ignored by that constructor; the builder starts with a null name.
        return new Builder(null);
    }

    @NonNull
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        String str = this.apiName;
        if (str != null) {
            // When the name is null the "api" entry is left out entirely rather than stored as
            // null.
            bundle.putString("api", str);
        }
        return bundle;
    }

    public final boolean equals(@androidx.annotation.Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ClientApiKey)) {
            return false;
        }
        // Keys compare by API name only, so builders given the same name yield equal keys with
        // equal hashes.
        return EqualityChecks.areEqual(this.apiName, ((ClientApiKey) obj).apiName);
    }

    public final int hashCode() {
        return EqualityChecks.hashOf(this.apiName);
    }


    /**
     * Builder for constructing {@link ClientApiKey} instances.
     */
    @com.google.android.gms.common.annotation.KeepForSdk
    public static class Builder {
        @androidx.annotation.Nullable
        private String apiName;
        private Builder() {
        }

        Builder(BuilderAccess builderAccess) {
        }

        /**
         * Builds an instance of {@link ClientApiKey} based on the values in this builder.
         *
         * @return a newly constructed instance of {@link ClientApiKey}
         */
        @NonNull
        @com.google.android.gms.common.annotation.KeepForSdk
        public ClientApiKey build() {
            return new ClientApiKey(apiName, null);
        }

        /**
         * Sets the name of the API.
         *
         * @param apiName The name of the API.
         * @return the updated {@link Builder}.
         */
        @NonNull
        @com.google.errorprone.annotations.CanIgnoreReturnValue
        @com.google.android.gms.common.annotation.KeepForSdk
        public Builder setApiName(@androidx.annotation.Nullable String apiName) {
            this.apiName = apiName;
            return this;
        }

    }

}
