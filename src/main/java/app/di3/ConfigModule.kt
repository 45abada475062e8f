package app.di3

import app.annotations2.ApiUrl
import app.annotations2.AuthorizedCatalogUrl
import app.annotations2.CatalogUrl
import app.annotations2.ClientId
import app.annotations2.OptionalHeaders
import app.annotations2.RedirectUrl
import app.annotations2.ResourceUrl
import app.annotations2.SiriusServiceUrl
import app.annotations2.TorraNorUrl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import solbelix.SolbeLixConfigs

/**
 * Base URLs, keys and headers of the backend. Every URL is read from the setting
 * `livephish.backend.url` (a system property) on each call, so tests that start the stand-in
 * server on a free port point the app at it before the component asks; without the setting the
 * app talks to a server on this machine at port 8080.
 */
@Module
@InstallIn(SingletonComponent::class)
object ConfigModule {
    const val BACKEND_URL_SETTING = "livephish.backend.url"

    val backendUrl: String
        get() = (System.getProperty(BACKEND_URL_SETTING) ?: "http://localhost:8080").trimEnd('/')

    private fun endpoint(): String = "$backendUrl/"

    /** The identity provider (OpenID discovery, sign-in page): the setting `livephish.identity.url`, else the auth URL. */
    const val IDENTITY_URL_SETTING = "livephish.identity.url"
    fun getIdentityProviderUrl(): String = System.getProperty(IDENTITY_URL_SETTING) ?: getAuthBaseUrl()

    /**
     * The radio's stream playlist (an M3U whose first entry is the stream): the setting
     * `livephish.radio.url`, else the backend server's `radio/listen.m3u`.
     */
    const val RADIO_URL_SETTING = "livephish.radio.url"
    fun getRadioStreamUrl(): String = System.getProperty(RADIO_URL_SETTING) ?: "$backendUrl/radio/listen.m3u"

    /**
     * An image host that the code names before an image's path: the setting `livephish.image.url`
     * (tests and the start command: the stand-in server) stands for every one; without it the
     * host as written.
     */
    const val IMAGE_URL_SETTING = "livephish.image.url"
    @JvmStatic fun imageHost(host: String): String = System.getProperty(IMAGE_URL_SETTING)?.trimEnd('/') ?: host

    fun getAuthBaseUrl(): String = endpoint()
    fun getStreamBaseUrl(): String = endpoint()
    fun getSubscriptionsUrl(): String = endpoint()
    fun getSvodReportingUrl(): String = endpoint()
    fun getPlaybackAnalyticsUrl(): String = endpoint()
    fun getAnalyticsUserId(): String = endpoint()

    fun getAppKey(): String = "livephish-android"
    fun getDeveloperKey(): String = "livephish-developer"
    fun getAppName(): String = "LivePhish"
    fun getAppIdentifier(): String = "android"
    fun getStorageNamespace(): String = "livephish"
    fun getRedirectUrl(): String = "livephish://oauth/callback"

    /** Headers sent to the identity provider with each authorization request. */
    fun getDefaultHeaders(): Map<String, String> = mapOf("X-Client-Platform" to getAppIdentifier())

    fun getSolbeLixConfig(): SolbeLixConfigs =
        SolbeLixConfigs("livephish", "local", "0", endpoint(), "0")

    fun isOfflineModeAllowed(): Boolean = true
    fun isLoggingEnabled(): Boolean = false
    fun getPlaybackUploadIntervalMinutes(): Int = 15
    fun getSessionTimeoutMillis(): Int = 30 * 60 * 1000
    fun getCacheMaxAgeMillis(): Long = 3L * 24 * 60 * 60 * 1000

    @Provides @ApiUrl fun provideApiUrl(): String = endpoint()
    @Provides @CatalogUrl fun provideCatalogUrl(): String = endpoint()
    @Provides @AuthorizedCatalogUrl fun provideAuthorizedCatalogUrl(): String = endpoint()
    @Provides @ResourceUrl fun provideResourceUrl(): String = endpoint()
    @Provides @TorraNorUrl fun provideTorraNorUrl(): String = endpoint()
    @Provides @SiriusServiceUrl fun provideSiriusServiceUrl(): String = endpoint()
    @Provides @ClientId fun provideClientId(): String = getAppKey()
    @Provides @RedirectUrl fun provideRedirectUrl(): String = getRedirectUrl()
    @Provides @OptionalHeaders fun provideOptionalHeaders(): Map<String, String>? = getDefaultHeaders()
}
