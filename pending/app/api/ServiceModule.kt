package app.api

import account.DeleteAccountRepository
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
import passwordreset.ResetPasswordService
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
import releases.ReleasesRepository
import sso.AuthorizationService
import sso.UserController
import stash.repository.StashRepository
import torranor.DefaultTorraNor
import torranor.StashApi

/**
 * Pulls in the auth, Retrofit and OkHttp modules, which supply every qualified Retrofit instance,
 * client and URL that the providers below ask for.
 */
@cq.h_2(
    includes = [AuthNetworkModule::class, RetrofitModule::class, OkHttpModule::class]
)
@eq.e_2(vq.a_2::class)
object ServiceModule {

    /**
     * The AuthorizationSession Retrofit sits on the Authorization client, so these calls pass
     * through its authorization interceptor and the authenticator given to that client.
     */
    @mt.f_2
    @cq.i_2
    fun provideAuthorizationApi(@SessionTypeAnnotation(SessionType.AuthorizationSession) retrofit: wd0.t_2): AuthorizationRepository =
        DefaultAuthorizationRepository(retrofit.g(AuthorizationApi::class.java))

    @mt.f_2
    @cq.i_2
    fun provideAnalyticsInterceptor(provider: DeviceInfo): AuthHeaderInterceptor =
        AuthHeaderInterceptor(provider)

    /**
     * RegularCatalogSession sits on the Regular client, which has no authorization interceptor or
     * authenticator. The same holds for every RegularCatalogSession provider below.
     */
    @mt.f_2
    @cq.i_2
    fun provideCatalogApi(@SessionTypeAnnotation(SessionType.RegularCatalogSession) retrofit: wd0.t_2): CatalogApi =
        CatalogApi(ArtistCatalogService(retrofit.g(ArtistApi::class.java)))

    @mt.f_2
    @cq.i_2
    fun provideAuthenticator(manager: AuthorizationSessionManager) = AuthorizationService(manager)

    @mt.f_2
    @cq.i_2
    @TokenProtected
    fun provideAuthUrl(@ApiUrl authUrl: String): String = authUrl

    @mt.f_2
    @cq.i_2
    fun provideCatalogSearchApi(@SessionTypeAnnotation(SessionType.RegularCatalogSession) retrofit: wd0.t_2) =
        retrofit.g(BriteNiaService::class.java)

    @mt.f_2
    @cq.i_2
    fun provideOAuthApi(@SessionTypeAnnotation(SessionType.AuthorizationSession) retrofit: wd0.t_2): DeleteAccountRepository =
        DeleteAccountService(retrofit.g(DeleteAccountApi::class.java))

    /**
     * The stash session is one of only two built with ResponseCallAdapterFactory. FavoriteApi is
     * created against that Retrofit.
     */
    @mt.f_2
    @cq.i_2
    fun provideStashApi(@SessionTypeAnnotation(SessionType.TorraNorSession) retrofit: wd0.t_2): ReleaseApi =
        FavoriteService(retrofit.g(FavoriteApi::class.java))

    /**
     * The follow-artist session also gets ResponseCallAdapterFactory and shares the stash base
     * URL.
     */
    @mt.f_2
    @cq.i_2
    fun provideFollowArtistApi(@SessionTypeAnnotation(SessionType.FollowArtistServiceSession) retrofit: wd0.t_2): FollowArtistRepository =
        DefaultFollowArtistService(retrofit.g(FollowArtistApi::class.java))

    @mt.f_2
    @cq.i_2
    fun provideChartApi(@SessionTypeAnnotation(SessionType.RegularCatalogSession) retrofit: wd0.t_2): ImageCatalogRepository =
        ImageCatalogRepository(DefaultImageCatalogService(retrofit.g(ImageCatalogApi::class.java)))

    /**
     * Returns the injected AuthorizationService itself, so UserController and AuthorizationService
     * resolve to one object rather than two.
     */
    @mt.f_2
    @cq.i_2
    fun provideTokenProvider(service: AuthorizationService): UserController = service

    @mt.f_2
    @cq.i_2
    fun provideLibraryApi(@SessionTypeAnnotation(SessionType.RegularCatalogSession) retrofit: wd0.t_2): LibraryApi =
        retrofit.g(LibraryApi::class.java)

    @mt.f_2
    @cq.i_2
    @Retryable
    fun provideClientId(@ClientId clientId: String): String = clientId

    @mt.f_2
    @cq.i_2
    fun provideStashCollectionApi(@SessionTypeAnnotation(SessionType.TorraNorSession) retrofit: wd0.t_2): PlaylistApi2 =
        DefaultPlaylistsService(retrofit.g(PlaylistsRetrofitService::class.java))

    @mt.f_2
    @cq.i_2
    fun provideCollectionApi(@SessionTypeAnnotation(SessionType.RegularCatalogSession) retrofit: wd0.t_2): PromoBannersRepository =
        PromoBannersService(retrofit.g(PromoBannersApi::class.java))

    /**
     * Nullable on both sides. Null is handed on as is, so every consumer must handle a missing
     * map.
     */
    @mt.f_2
    @RateLimited
    @cq.i_2
    @kd0.l_2
    fun provideOptionalHeaders(@OptionalHeaders @kd0.l_2 optional: Map<String, String>?): Map<String, String>? =
        optional

    @mt.f_2
    @cq.i_2
    fun provideRecommendationApi(@SessionTypeAnnotation(SessionType.RegularCatalogSession) retrofit: wd0.t_2): ArtistSource =
        DefaultRadioService(retrofit.g(RadioService::class.java))

    @mt.f_2
    @cq.i_2
    fun provideRadioApi(@SessionTypeAnnotation(value = SessionType.RegularCatalogSession) retrofit: wd0.t_2): MostPopularApi =
        TalmeTorService(retrofit.g(TalmeTorApi::class.java))

    /**
     * AuthorizedCatalogSession pairs the authorized catalog URL with the Authorization client,
     * unlike the regular catalog session used above.
     */
    @mt.f_2
    @cq.i_2
    fun provideAuthorizedPlaylistApi(@SessionTypeAnnotation(SessionType.AuthorizedCatalogSession) retrofit: wd0.t_2): RecentlyPlayedRepository =
        DefaultRecentlyPlayedService(retrofit.g(RecentlyPlayedService::class.java))

    @mt.f_2
    @cq.i_2
    fun provideAuthorizedLibraryApi(@SessionTypeAnnotation(SessionType.AuthorizedCatalogSession) retrofit: wd0.t_2): RecommendationRepository =
        RecommendationService(retrofit.g(RecommendationApi::class.java))

    @cq.i_2
    @mt.f_2
    @Cacheable
    fun provideRedirectUrl(@RedirectUrl redirectUrl: String): String = redirectUrl

    @cq.i_2
    @mt.f_2
    fun provideUserApi(@UserScoped retrofit: wd0.t_2): RegistrationApi =
        DefaultRegisterService(retrofit.g(RegisterApi::class.java))

    @cq.i_2
    @mt.f_2
    fun provideRecentlyPlayedApi(@SessionTypeAnnotation(SessionType.RegularCatalogSession) retrofit: wd0.t_2): ReleasesRepository =
        DefaultReleasesService(retrofit.g(ReleasesApi::class.java))

    @cq.i_2
    @mt.f_2
    fun provideProfileApi(@UserScoped retrofit: wd0.t_2): ResetPasswordService =
        DefaultResetPasswordService(retrofit.g(ResetPasswordApi::class.java))

    /**
     * The Sirius session is the Authorization client on SiriusServiceUrl.
     */
    @mt.f_2
    @cq.i_2
    fun provideSiriusApi(@SessionTypeAnnotation(SessionType.SiriusServiceSession) retrofit: wd0.t_2): ArtistStatsApi =
        DefaultTeldaViaService(retrofit.g(TeldaViaApi::class.java))

    @cq.i_2
    @mt.f_2
    fun provideTorraNorApi(@SessionTypeAnnotation(SessionType.TorraNorSession) retrofit: wd0.t_2): StashRepository =
        DefaultTorraNor(retrofit.g(StashApi::class.java))

    /**
     * The subscription session is the Authorization client on SubscriptionServiceUrl.
     */
    @cq.i_2
    @mt.f_2
    fun provideSubscriptionApi(@SessionTypeAnnotation(SessionType.SubscriptionServiceSession) retrofit: wd0.t_2): SubscriptionRepository =
        DefaultSubscriptionService(retrofit.g(SubscriptionApi::class.java))
}
