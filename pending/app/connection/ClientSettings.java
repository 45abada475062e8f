package app.connection;

import android.accounts.Account;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Scope;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Account, scopes and client details used when connecting a client.
 */
@com.google.android.gms.common.util.VisibleForTesting
@com.google.android.gms.common.annotation.KeepForSdk
public final class ClientSettings {
    @androidx.annotation.Nullable
    private final Account account;

    private final Set scopes;

    private final Map scopeOptions;

    @androidx.annotation.Nullable
    private final View view;

    private final int sessionId;

    private final String clientPackageName;

    private final String clientClassName;

    private final com.google.android.gms.signin.SignInOptions authOptions;

    private final Set allScopes;

    /**
     * Stays null until setClientId is called.
     */
    private Integer clientId;

    @com.google.android.gms.common.annotation.KeepForSdk
    public ClientSettings(
            @NonNull Account account,
            @NonNull Set<Scope> scopes,
            @NonNull Map<com.google.android.gms.common.api.Api<?>, ApiScopes> scopeOptions,
            int sessionId,
            @androidx.annotation.Nullable View view,
            @NonNull String clientPackageName,
            @NonNull String clientClassName,
            @androidx.annotation.Nullable com.google.android.gms.signin.SignInOptions authOptions
    ) {
        // Passes includeGmsCoreScopes as false, which the full constructor does not read anyway.
        this (
                account,
                scopes,
                scopeOptions,
                sessionId,
                view,
                clientPackageName,
                clientClassName,
                authOptions,
                false
        );
    }

    /**
     * @param account              the account, may be null
     * @param scopes               scopes used by the client
     * @param scopeOptions         scopes per API
     * @param sessionId            the session id
     * @param view                 a view, may be null
     * @param clientPackageName    package name of client application
     * @param clientClassName      className of client application
     * @param authOptions          sign-in options, or null for the default
     * @param includeGmsCoreScopes unused
     */
    public ClientSettings(
            @androidx.annotation.Nullable Account account,
            @NonNull Set scopes,
            @NonNull Map scopeOptions,
            int sessionId,
            @androidx.annotation.Nullable View view,
            @NonNull String clientPackageName,
            @NonNull String clientClassName,
            @androidx.annotation.Nullable com.google.android.gms.signin.SignInOptions authOptions,
            boolean includeGmsCoreScopes
    ) {
        this.account = account;
        // Despite @NonNull, null scopes become an empty set. Otherwise the caller's set is wrapped
        // read-only, not copied, so later changes to it still show through getScopes.
        this.scopes = scopes == null ? Collections.emptySet() : Collections.unmodifiableSet(scopes);
        if (scopeOptions == null) {
            // A null map becomes empty. A non-null map is kept as given, not copied or wrapped, so
            // caller changes affect getScopeOptions and getScopesForApi.
            scopeOptions = Collections.emptyMap();
        }
        this.scopeOptions = scopeOptions;
        this.view = view;
        this.sessionId = sessionId;
        this.clientPackageName = clientPackageName;
        this.clientClassName = clientClassName;
        // Null options fall back to com.google.android.gms.signin.SignInOptions.zaa, which is why getAuthOptions never returns null.
        this.authOptions = authOptions == null ? com.google.android.gms.signin.SignInOptions.zaa : authOptions;
        // allScopes is computed once here: the base scopes plus every per-API scope, with
        // duplicates collapsed by the set. E.g. base {A} with API scopes {A, B} and {C} gives {A,
        // B, C}. Later changes to the given set or map are not reflected in it.
        HashSet hashSet = new HashSet(this.scopes);
        for (ApiScopes apiScopes : (Collection<ApiScopes>) scopeOptions.values()) {
            hashSet.addAll(apiScopes.scopes);
        }
        this.allScopes = Collections.unmodifiableSet(hashSet);
    }

    /**
     * Creates client settings for the given context.
     *
     * @param context The application context.
     *
     * @return The client settings to connect with.
     */
    @NonNull
    @com.google.android.gms.common.annotation.KeepForSdk
    public static ClientSettings createDefault(@NonNull Context context) {
        return new com.google.android.gms.common.api.GoogleApiClient.Builder(context).buildClientSettings();
    }

    /**
     * @return the account, or null if none was set.
     */
    @androidx.annotation.Nullable
    @com.google.android.gms.common.annotation.KeepForSdk
    public Account getAccount() {
        return this.account;
    }

    /**
     * @return the name of the account, or null if none was set.
     */
    @androidx.annotation.Nullable
    @Deprecated
    @com.google.android.gms.common.annotation.KeepForSdk
    public String getAccountName() {
        return this.account != null ? this.account.name : null;
    }

    /**
     * @return the account, or a default placeholder account if none was set.
     */
    @NonNull
    @com.google.android.gms.common.annotation.KeepForSdk
    public Account getAccountOrDefault() {
        Account account = this.account;
        // When no account was set, a new placeholder Account is built on every call. Compare the
        // result by value, not by identity.
        return account != null ? account : new Account("<<default account>>", "com.google");
    }

    /**
     * @return the scopes of these settings together with the scopes of every {@link ApiScopes}.
     */
    @NonNull
    @com.google.android.gms.common.annotation.KeepForSdk
    public Set<Scope> getAllScopes() {
        return this.allScopes;
    }

    /**
     * Gets the scopes to request for the given API.
     *
     * @param api the api being connected
     *
     * @return the scopes of these settings, plus the scopes of the API if it has any.
     */
    @NonNull
    @com.google.android.gms.common.annotation.KeepForSdk
    public Set<Scope> getScopesForApi(@NonNull com.google.android.gms.common.api.Api<?> api) {
        ApiScopes apiScopes = (ApiScopes) this.scopeOptions.get(api);
        // With no per-API scopes, the shared read-only base set is returned. Otherwise a new
        // mutable copy is returned, so callers cannot rely on either being modifiable.
        if (apiScopes == null || apiScopes.scopes.isEmpty()) {
            return this.scopes;
        }
        Set hashSet = new HashSet(this.scopes);
        hashSet.addAll(apiScopes.scopes);
        return hashSet;
    }

    /**
     * @return the session id.
     */
    @com.google.android.gms.common.annotation.KeepForSdk
    public int getSessionId() {
        return this.sessionId;
    }

    /**
     * @return Returns current package name of the client.
     */
    @NonNull
    @com.google.android.gms.common.annotation.KeepForSdk
    public String getClientPackageName() {
        return this.clientPackageName;
    }

    /**
     * @return the scopes set on these settings, without the per-API scopes.
     */
    @NonNull
    @com.google.android.gms.common.annotation.KeepForSdk
    public Set<Scope> getScopes() {
        return this.scopes;
    }

    /**
     * @return the view that was passed in, or null.
     */
    @androidx.annotation.Nullable
    @com.google.android.gms.common.annotation.KeepForSdk
    public View getView() {
        return this.view;
    }

    /**
     * @return the sign-in options; never null.
     */
    @NonNull
    public final com.google.android.gms.signin.SignInOptions getAuthOptions() {
        return this.authOptions;
    }

    /**
     * Sets the client id.
     *
     * @param clientId the id of the client.
     */
    public final void setClientId(@NonNull Integer clientId) {
        // May be called more than once; the last value wins.
        this.clientId = clientId;
    }

    @androidx.annotation.Nullable
    public final Integer getClientId() {
        return this.clientId;
    }

    @androidx.annotation.Nullable
    public final String getClientClassName() {
        return this.clientClassName;
    }

    @NonNull
    public final Map getScopeOptions() {
        return this.scopeOptions;
    }

    /**
     * A builder class for configuring the parameters in a {@link ClientSettings} object.
     */
    @com.google.android.gms.common.annotation.KeepForSdk
    public static final class Builder {
        @androidx.annotation.Nullable
        private Account account;
        private androidx.collection.ArraySet scopes;
        private String clientPackageName;
        private String clientClassName;
        /**
         * Same default the constructor uses when the options are null.
         */
        private com.google.android.gms.signin.SignInOptions authOptions = com.google.android.gms.signin.SignInOptions.zaa;

        /**
         * @return the built instance of {@link ClientSettings}.
         */
        @NonNull
        @com.google.android.gms.common.annotation.KeepForSdk
        public ClientSettings build() {
            // The builder always passes no per-API scope map (it becomes empty), session id 0 and
            // no view. If addScopes was never called, scopes is null and becomes an empty set.
            return new ClientSettings(
                    this.account,
                    this.scopes,
                    null,
                    0,
                    null,
                    this.clientPackageName,
                    this.clientClassName,
                    this.authOptions,
                    false
            );
        }

        /**
         * Sets the package name of the client.
         *
         * @param clientPackageName package name of the client.
         * @return the updated {@link Builder}.
         */
        @NonNull
        @com.google.errorprone.annotations.CanIgnoreReturnValue
        @com.google.android.gms.common.annotation.KeepForSdk
        public Builder setClientPackageName(@NonNull String clientPackageName) {
            this.clientPackageName = clientPackageName;
            return this;
        }

        /**
         * Adds scopes.
         *
         * @param collection the scopes to add.
         * @return the updated {@link Builder}.
         */
        @NonNull
        @com.google.errorprone.annotations.CanIgnoreReturnValue
        public final Builder addScopes(@NonNull Collection collection) {
            if (this.scopes == null) {
                // Created on the first add, so repeated calls accumulate into one set.
                this.scopes = new androidx.collection.ArraySet();
            }
            this.scopes.addAll(collection);
            return this;
        }

        /**
         * Sets the account.
         *
         * @param account the account, may be null.
         * @return the updated {@link Builder}.
         */
        @NonNull
        @com.google.errorprone.annotations.CanIgnoreReturnValue
        public final Builder setAccount(@androidx.annotation.Nullable Account account) {
            this.account = account;
            return this;
        }

        /**
         * Sets the class name of the client.
         *
         * @param clientClassName the fully qualified class name of the client implementation.
         * @return the updated {@link Builder}.
         */
        @NonNull
        @com.google.errorprone.annotations.CanIgnoreReturnValue
        public final Builder setClientClassName(@NonNull String clientClassName) {
            this.clientClassName = clientClassName;
            return this;
        }
    }
}
