/*
 * Builds the app's API singletons for the Hilt singleton graph. Each provider takes a Retrofit
 * chosen by a session-type or @UserScoped qualifier and generates a Retrofit interface from it.
 * Most providers then wrap that interface in a service or repository class, and the wrapper's type
 * is what callers inject. A few providers instead rebind an injected String, header map or object
 * under another annotation or type. Dagger matches bindings by return type plus qualifier, never
 * by method name, so the return types, not the provider names, decide what each consumer receives.
 */
package app.api

import account.AccountRepository
import annotation.Cacheable
import annotation.RateLimited
import annotation.Retryable
import annotation.TokenProtected
import annotation.UserScoped
import app.analytics.DeviceInfo
import app.annotations2.ApiUrl
import app.annotations2.ClientId
import app.annotations2.OptionalHeaders
import app.annotations2.RedirectUrl
import app.annotations2.SessionTypeAnnotation
import app.annotations2.SessionTypeAnnotation.SessionType
import app.artists.api.FollowArtistRepository
import app.auth.di.AuthNetworkModule
import app.banners.PromoBannersApi
import app.banners.PromoBannersService
import app.catalog3.CatalogApi
import app.britenia.BriteNiaService
import app.favorite.FavoriteApi
import app.favorite.FavoriteService
import app.followartist.DefaultFollowArtistService
import app.followartist.FollowArtistApi
import app.http.AuthHeaderInterceptor
import app.playlist2.PlaylistApi2
import app.playlists.DefaultPlaylistsService
import app.playlists.PlaylistsRetrofitService
import app.radio.DefaultRadioService
import app.radio.RadioService
import app.releases.DefaultReleasesService
import app.releases.ReleasesApi
import app.releases2.RecommendationRepository
import app.search.ArtistSearchService
import app.resetpassword.DefaultResetPasswordService
import app.resetpassword.ResetPasswordApi
import app.session.AuthorizationSessionManager
import app.source.ArtistSource
import app.artists.stats.ArtistStatsApi
import app.teldavia.service.DefaultTeldaViaService
import app.teldavia.service.TeldaViaApi
import artist.ArtistApi
import artist.ArtistCatalogService
import auth3.RegistrationApi
import authorization.AuthorizationRepository
import authorization.remote.AuthorizationApi
import authorization.remote.DefaultAuthorizationRepository
import billing4.DefaultSubscriptionService
import billing4.SubscriptionApi
import billing4.SubscriptionRepository
import history.RecentlyPlayedRepository
import image.catalog.DefaultImageCatalogService
import image.catalog.ImageCatalogApi
import images.ImageCatalogRepository
import library.LibraryApi
import mostpopular.api.MostPopularApi
import api.catalog.recent.TalmeTorApi
import api.catalog.recent.TalmeTorService
import account.ResetPasswordService
import promo.PromoBannersRepository
import recentlyplayed.DefaultRecentlyPlayedService
import recentlyplayed.RecentlyPlayedService
import recommendation.RecommendationApi
import recommendation.RecommendationService
import deleteaccount.DeleteAccountApi
import deleteaccount.DeleteAccountService
import register.DefaultRegisterService
import register.RegisterApi
import release.ReleaseApi
import sso.AuthorizationService
import sso.UserController
import stash.repository.StashRepository
import torranor.DefaultTorraNor
import torranor.StashApi

/**
 * Pulls in the auth, Retrofit and OkHttp modules, which supply every qualified Retrofit instance,
 * client and URL that the providers below ask for.
 */
@dagger.Module(
    includes = [AuthNetworkModule::class, RetrofitModule::class, OkHttpModule::class]
)
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
object ServiceModule {

    /**
     * The AuthorizationSession Retrofit sits on the Authorization client, so these calls pass
     * through its authorization interceptor and the authenticator given to that client.
     */
    @javax.inject.Singleton
    @dagger.Provides
    fun provideAuthorizationApi(@SessionTypeAnnotation(SessionType.AuthorizationSession) retrofit: retrofit2.Retrofit): AuthorizationRepository =
        DefaultAuthorizationRepository(retrofit.create(AuthorizationApi::class.java))

    /**
     * One AuthHeaderInterceptor is built from the injected DeviceInfo and reused by every consumer
     * of this type. Nothing in this module attaches it to a client.
     */
    @javax.inject.Singleton
    @dagger.Provides
    fun provideAnalyticsInterceptor(provider: DeviceInfo): AuthHeaderInterceptor =
        AuthHeaderInterceptor(provider)

    /**
     * RegularCatalogSession sits on the Regular client, which has no authorization interceptor or
     * authenticator. The same holds for every RegularCatalogSession provider below.
     */
    @javax.inject.Singleton
    @dagger.Provides
    fun provideCatalogApi(@SessionTypeAnnotation(SessionType.RegularCatalogSession) retrofit: retrofit2.Retrofit): CatalogApi =
        CatalogApi(ArtistCatalogService(retrofit.create(ArtistApi::class.java)))

    /**
     * With no explicit return type, the binding key is the inferred AuthorizationService.
     * provideTokenProvider below depends on this single instance.
     */
    @javax.inject.Singleton
    @dagger.Provides
    fun provideAuthenticator(manager: AuthorizationSessionManager) = AuthorizationService(manager)

    @javax.inject.Singleton
    @dagger.Provides
    @TokenProtected
    fun provideAuthUrl(@ApiUrl authUrl: String): String = authUrl

    /**
     * With no explicit return type, the binding is the inferred BriteNiaService interface. The
     * generated proxy is handed out bare, with no wrapper class, and is built on the regular
     * catalog Retrofit.
     */
    @javax.inject.Singleton
    @dagger.Provides
    fun provideCatalogSearchApi(@SessionTypeAnnotation(SessionType.RegularCatalogSession) retrofit: retrofit2.Retrofit) =
        retrofit.create(BriteNiaService::class.java)

    /**
     * Shares the AuthorizationSession Retrofit with provideAuthorizationApi. Consumers of
     * AccountRepository get DeleteAccountService wrapping the generated DeleteAccountApi.
     */
    @javax.inject.Singleton
    @dagger.Provides
    fun provideOAuthApi(@SessionTypeAnnotation(SessionType.AuthorizationSession) retrofit: retrofit2.Retrofit): AccountRepository =
        DeleteAccountService(retrofit.create(DeleteAccountApi::class.java))

    /**
     * The stash session is one of only two built with ResponseCallAdapterFactory. FavoriteApi is
     * created against that Retrofit.
     */
    @javax.inject.Singleton
    @dagger.Provides
    fun provideStashApi(@SessionTypeAnnotation(SessionType.TorraNorSession) retrofit: retrofit2.Retrofit): ReleaseApi =
        FavoriteService(retrofit.create(FavoriteApi::class.java))

    /**
     * The follow-artist session also gets ResponseCallAdapterFactory and shares the stash base
     * URL.
     */
    @javax.inject.Singleton
    @dagger.Provides
    fun provideFollowArtistApi(@SessionTypeAnnotation(SessionType.FollowArtistServiceSession) retrofit: retrofit2.Retrofit): FollowArtistRepository =
        DefaultFollowArtistService(retrofit.create(FollowArtistApi::class.java))

    /**
     * Uses two wrapper layers. The generated ImageCatalogApi goes into DefaultImageCatalogService,
     * which in turn goes into ImageCatalogRepository, the type actually bound.
     */
    @javax.inject.Singleton
    @dagger.Provides
    fun provideChartApi(@SessionTypeAnnotation(SessionType.RegularCatalogSession) retrofit: retrofit2.Retrofit): ImageCatalogRepository =
        ImageCatalogRepository(DefaultImageCatalogService(retrofit.create(ImageCatalogApi::class.java)))

    /**
     * Returns the injected AuthorizationService itself, so UserController and AuthorizationService
     * resolve to one object rather than two.
     */
    @javax.inject.Singleton
    @dagger.Provides
    fun provideTokenProvider(service: AuthorizationService): UserController = service

    /**
     * Like provideCatalogSearchApi, this binds the raw generated interface. LibraryApi is both the
     * Retrofit interface and the injected type.
     */
    @javax.inject.Singleton
    @dagger.Provides
    fun provideLibraryApi(@SessionTypeAnnotation(SessionType.RegularCatalogSession) retrofit: retrofit2.Retrofit): LibraryApi =
        retrofit.create(LibraryApi::class.java)

    @javax.inject.Singleton
    @dagger.Provides
    @Retryable
    fun provideClientId(@ClientId clientId: String): String = clientId

    /**
     * Uses the same TorraNorSession Retrofit as provideStashApi and provideTorraNorApi, so all
     * three share its call adapters, base URL and client. Changing that session's setup affects
     * every one of them.
     */
    @javax.inject.Singleton
    @dagger.Provides
    fun provideStashCollectionApi(@SessionTypeAnnotation(SessionType.TorraNorSession) retrofit: retrofit2.Retrofit): PlaylistApi2 =
        DefaultPlaylistsService(retrofit.create(PlaylistsRetrofitService::class.java))

    /**
     * Binds PromoBannersRepository to PromoBannersService, which wraps the generated
     * PromoBannersApi on the regular catalog Retrofit.
     */
    @javax.inject.Singleton
    @dagger.Provides
    fun provideCollectionApi(@SessionTypeAnnotation(SessionType.RegularCatalogSession) retrofit: retrofit2.Retrofit): PromoBannersRepository =
        PromoBannersService(retrofit.create(PromoBannersApi::class.java))

    /**
     * Nullable on both sides. Null is handed on as is, so every consumer must handle a missing
     * map.
     */
    @javax.inject.Singleton
    @RateLimited
    @dagger.Provides
    @org.jetbrains.annotations.Nullable
    fun provideOptionalHeaders(@OptionalHeaders @org.jetbrains.annotations.Nullable optional: Map<String, String>?): Map<String, String>? =
        optional

    /**
     * The ArtistSource binding is DefaultRadioService wrapping the generated RadioService
     * interface on the regular catalog Retrofit.
     */
    @javax.inject.Singleton
    @dagger.Provides
    fun provideRecommendationApi(@SessionTypeAnnotation(SessionType.RegularCatalogSession) retrofit: retrofit2.Retrofit): ArtistSource =
        DefaultRadioService(retrofit.create(RadioService::class.java))

    /**
     * MostPopularApi resolves to TalmeTorService over the generated TalmeTorApi. The named value
     * argument selects the same RegularCatalogSession qualifier as the positional form used
     * elsewhere.
     */
    @javax.inject.Singleton
    @dagger.Provides
    fun provideRadioApi(@SessionTypeAnnotation(value = SessionType.RegularCatalogSession) retrofit: retrofit2.Retrofit): MostPopularApi =
        TalmeTorService(retrofit.create(TalmeTorApi::class.java))

    /**
     * AuthorizedCatalogSession pairs the authorized catalog URL with the Authorization client,
     * unlike the regular catalog session used above.
     */
    @javax.inject.Singleton
    @dagger.Provides
    fun provideAuthorizedPlaylistApi(@SessionTypeAnnotation(SessionType.AuthorizedCatalogSession) retrofit: retrofit2.Retrofit): RecentlyPlayedRepository =
        DefaultRecentlyPlayedService(retrofit.create(RecentlyPlayedService::class.java))

    /**
     * This is the second consumer of the AuthorizedCatalogSession Retrofit.
     * RecommendationRepository resolves to RecommendationService over the generated
     * RecommendationApi.
     */
    @javax.inject.Singleton
    @dagger.Provides
    fun provideAuthorizedLibraryApi(@SessionTypeAnnotation(SessionType.AuthorizedCatalogSession) retrofit: retrofit2.Retrofit): RecommendationRepository =
        RecommendationService(retrofit.create(RecommendationApi::class.java))

    @dagger.Provides
    @javax.inject.Singleton
    @Cacheable
    fun provideRedirectUrl(@RedirectUrl redirectUrl: String): String = redirectUrl

    @dagger.Provides
    @javax.inject.Singleton
    fun provideUserApi(@UserScoped retrofit: retrofit2.Retrofit): RegistrationApi =
        DefaultRegisterService(retrofit.create(RegisterApi::class.java))

    /**
     * ArtistSearchService is bound to DefaultReleasesService over the generated ReleasesApi, on
     * the regular catalog Retrofit.
     */
    @dagger.Provides
    @javax.inject.Singleton
    fun provideRecentlyPlayedApi(@SessionTypeAnnotation(SessionType.RegularCatalogSession) retrofit: retrofit2.Retrofit): ArtistSearchService =
        DefaultReleasesService(retrofit.create(ReleasesApi::class.java))

    @dagger.Provides
    @javax.inject.Singleton
    fun provideProfileApi(@UserScoped retrofit: retrofit2.Retrofit): ResetPasswordService =
        DefaultResetPasswordService(retrofit.create(ResetPasswordApi::class.java))

    /**
     * The Sirius session is the Authorization client on SiriusServiceUrl.
     */
    @javax.inject.Singleton
    @dagger.Provides
    fun provideSiriusApi(@SessionTypeAnnotation(SessionType.SiriusServiceSession) retrofit: retrofit2.Retrofit): ArtistStatsApi =
        DefaultTeldaViaService(retrofit.create(TeldaViaApi::class.java))

    /**
     * This is the third provider on the TorraNorSession Retrofit. StashRepository resolves to
     * DefaultTorraNor over the generated StashApi.
     */
    @dagger.Provides
    @javax.inject.Singleton
    fun provideTorraNorApi(@SessionTypeAnnotation(SessionType.TorraNorSession) retrofit: retrofit2.Retrofit): StashRepository =
        DefaultTorraNor(retrofit.create(StashApi::class.java))

    /**
     * The subscription session is the Authorization client on SubscriptionServiceUrl.
     */
    @dagger.Provides
    @javax.inject.Singleton
    fun provideSubscriptionApi(@SessionTypeAnnotation(SessionType.SubscriptionServiceSession) retrofit: retrofit2.Retrofit): SubscriptionRepository =
        DefaultSubscriptionService(retrofit.create(SubscriptionApi::class.java))
}
