/*
 * Provides the singletons of the OAuth token flow to Hilt: stored preferences, the OpenID
 * configuration, the SSO manager, token services created from the injected Retrofit, the user
 * session repository and its manager, and the client-credentials manager. The last four providers
 * wrap either the user session manager or the client-credentials manager in an
 * AuthorizationInterceptor and an OAuthAuthenticator. The AuthRequired qualifier's mode decides
 * which pair an injection point receives. Those four providers are not singletons, so each
 * injection builds a new wrapper around the one shared manager.
 */
package app.auth.di

import android.content.Context
import android.net.Uri
import annotation.AuthRequired
import app.auth.storage.OAuthPreferences
import app.oauth.token.AuthenticatorService
import app.oauth.token.ClientCredentialsService
import app.oauth.token.SessionApi
import app.oauth.token.TokenApi
import app.session.AuthorizationSessionManager
import app.session.SessionExpiryHandler
import app.session.SessionRepository
import auth.AuthConfig
import auth.SsoAuthorizationManager
import auth.token.ClientCredentialsManager
import auth2.AuthorizationInterceptor
import auth2.OAuthAuthenticator
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.Authenticator
import retrofit2.Retrofit

/**
 * The token flow: the token services on the authorization session's Retrofit, the stored user
 * session and its manager, the client-credentials token, and the interceptors and authenticators
 * that put those tokens on the clients of OkHttpModule.
 */
@Module
@InstallIn(SingletonComponent::class)
object AuthNetworkModule {
    @Provides @Singleton
    fun provideDeviceInfo(@ApplicationContext context: Context): OAuthPreferences = OAuthPreferences(context)

    /**
     * Trailing slashes are trimmed before the well-known path is appended, so a service URL ending
     * in one or more slashes still yields exactly one slash before .well-known.
     */
    @Provides @Singleton
    fun provideOAuthConfig(clientId: String, redirectUrl: String, serviceUrl: String, optionalConfig: Map<String, String>?): AuthConfig =
        AuthConfig(clientId, Uri.parse(redirectUrl), Uri.parse(serviceUrl.trimEnd('/') + "/.well-known/openid-configuration"), optionalConfig)

    @Provides @Singleton
    fun provideSsoAuthorizationManager(@ApplicationContext context: Context, config: AuthConfig): SsoAuthorizationManager =
        SsoAuthorizationManager(context, config)

    /**
     * Both token services are created from the same Retrofit and client ID; only the interface
     * differs, TokenApi here and SessionApi for client credentials.
     */
    @Provides @Singleton
    fun provideAuthenticatorService(client: Retrofit, clientId: String): AuthenticatorService =
        AuthenticatorService(client.create(TokenApi::class.java), clientId)

    @Provides @Singleton
    fun provideClientCredentialsManager(client: Retrofit, clientId: String): ClientCredentialsManager =
        ClientCredentialsManager(ClientCredentialsService(clientId, client.create(SessionApi::class.java)))

    @Provides @Singleton
    fun provideSessionRepository(authSession: AuthenticatorService, sessionStore: SessionExpiryHandler): SessionRepository =
        SessionRepository(authSession, sessionStore)

    @Provides @Singleton
    fun provideAuthorizationSessionManager(deviceInfo: OAuthPreferences, authConfig: SessionRepository, authStore: SsoAuthorizationManager): AuthorizationSessionManager =
        AuthorizationSessionManager(deviceInfo, authConfig, authStore)

    @Provides @AuthRequired(AuthRequired.AuthMode.Authorization)
    fun provideAuthorizationInterceptor(session: AuthorizationSessionManager): AuthorizationInterceptor = AuthorizationInterceptor(session)

    /**
     * OkHttp calls an Authenticator when a response demands authentication; this one answers from
     * the same user session manager the interceptor above reads.
     */
    @Provides @AuthRequired(AuthRequired.AuthMode.Authorization)
    fun provideSessionInterceptor(session: AuthorizationSessionManager): Authenticator = OAuthAuthenticator(session)

    @Provides @AuthRequired(AuthRequired.AuthMode.ClientCredentials)
    fun provideClientCredentialsAuthorizationInterceptor(store: ClientCredentialsManager): AuthorizationInterceptor = AuthorizationInterceptor(store)

    @Provides @AuthRequired(AuthRequired.AuthMode.ClientCredentials)
    fun provideClientCredentialsInterceptor(store: ClientCredentialsManager): Authenticator = OAuthAuthenticator(store)
}
