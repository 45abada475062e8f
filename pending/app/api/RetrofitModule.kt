package app.api

import annotation.ClientScoped
import annotation.UserScoped
import app.annotations2.ApiUrl
import app.annotations2.AuthorizedCatalogUrl
import app.annotations2.CatalogUrl
import app.annotations2.GrantTypeAnnotation
import app.annotations2.GrantTypeAnnotation.GrantType
import app.annotations2.ResourceUrl
import app.annotations2.SessionTypeAnnotation
import app.annotations2.SessionTypeAnnotation.SessionType
import app.annotations2.SiriusServiceUrl
import app.annotations2.TorraNorUrl
import app.annotations2.SubscriptionServiceUrl
import app.call.adapter.ResponseCallAdapterFactory

@cq.h_2
@eq.e_2(vq.a_2::class)
object RetrofitModule {
    @cq.i_2
    @ClientScoped
    @mt.f_2
    fun provideRegularRetrofit(@GrantTypeAnnotation(GrantType.Regular) okHttpClient: mb0.b0_2, @ApiUrl apiUrl: String): wd0.t_2 =
        wd0.t_2.b_2().j(okHttpClient).b(yd0.a_2.f()).c(apiUrl).f()

    @mt.f_2
    @SessionTypeAnnotation(SessionType.AuthorizationSession)
    @cq.i_2
    fun provideAuthorizationSessionRetrofit(@GrantTypeAnnotation(GrantTypeAnnotation.GrantType.Authorization) okHttpClient: mb0.b0_2, @ApiUrl apiUrl: String): wd0.t_2 =
        wd0.t_2.b_2().j(okHttpClient).b(yd0.a_2.f()).c(apiUrl).f()

    /**
     * The Authorization client on the authorized catalog URL. Builder calls come in a different
     * order here, but the same converter source, client and base URL are set.
     */
    @mt.f_2
    @cq.i_2
    @SessionTypeAnnotation(SessionType.AuthorizedCatalogSession)
    fun provideAuthorizedCatalogRetrofit(@GrantTypeAnnotation(GrantTypeAnnotation.GrantType.Authorization) okHttpClient: mb0.b0_2, @AuthorizedCatalogUrl apiUrl: String): wd0.t_2 =
        wd0.t_2.b_2().b(yd0.a_2.f()).j(okHttpClient).c(apiUrl).f()

    @cq.i_2
    @mt.f_2
    @SessionTypeAnnotation(SessionType.RegularCatalogSession)
    fun provideRegularCatalogRetrofit(@GrantTypeAnnotation(GrantTypeAnnotation.GrantType.Regular) okHttpClient: mb0.b0_2, @CatalogUrl apiUrl: String): wd0.t_2 =
        wd0.t_2.b_2().b(yd0.a_2.f()).j(okHttpClient).c(apiUrl).f()

    @cq.i_2
    @mt.f_2
    @UserScoped
    fun provideClientCredentialsRetrofit(@GrantTypeAnnotation(GrantType.ClientCredentials) okHttpClient: mb0.b0_2, @ApiUrl apiUrl: String): wd0.t_2 =
        wd0.t_2.b_2().j(okHttpClient).b(yd0.a_2.f()).c(apiUrl).f()

    /**
     * Uses TorraNorUrl, the same base URL as the stash session. Like it, this builder also
     * receives ResponseCallAdapterFactory.
     */
    @mt.f_2
    @SessionTypeAnnotation(SessionType.FollowArtistServiceSession)
    @cq.i_2
    fun provideFollowArtistRetrofit(@GrantTypeAnnotation(GrantType.Authorization) okHttpClient: mb0.b0_2, @TorraNorUrl apiUrl: String): wd0.t_2 =
        wd0.t_2.b_2().a(ResponseCallAdapterFactory()).b(yd0.a_2.f()).j(okHttpClient).c(apiUrl).f()

    /**
     * RegularSession and ResourceSession share ResourceUrl but differ in client: Regular here,
     * Authorization below.
     */
    @mt.f_2
    @SessionTypeAnnotation(SessionType.RegularSession)
    @cq.i_2
    fun provideRegularSessionRetrofit(@GrantTypeAnnotation(GrantTypeAnnotation.GrantType.Regular) okHttpClient: mb0.b0_2, @ResourceUrl apiUrl: String): wd0.t_2 =
        wd0.t_2.b_2().b(yd0.a_2.f()).j(okHttpClient).c(apiUrl).f()

    @SessionTypeAnnotation(SessionType.ResourceSession)
    @mt.f_2
    @cq.i_2
    fun provideResourceRetrofit(@GrantTypeAnnotation(GrantTypeAnnotation.GrantType.Authorization) okHttpClient: mb0.b0_2, @ResourceUrl apiUrl: String): wd0.t_2 =
        wd0.t_2.b_2().b(yd0.a_2.f()).j(okHttpClient).c(apiUrl).f()

    @cq.i_2
    @mt.f_2
    @SessionTypeAnnotation(SessionType.SiriusServiceSession)
    fun provideSiriusRetrofit(@GrantTypeAnnotation(GrantTypeAnnotation.GrantType.Authorization) okHttpClient: mb0.b0_2, @SiriusServiceUrl apiUrl: String): wd0.t_2 =
        wd0.t_2.b_2().b(yd0.a_2.f()).j(okHttpClient).c(apiUrl).f()

    /**
     * Only this session and the follow-artist session receive ResponseCallAdapterFactory, so
     * interfaces on other sessions are built without it.
     */
    @cq.i_2
    @mt.f_2
    @SessionTypeAnnotation(SessionType.TorraNorSession)
    fun provideStashRetrofit(@GrantTypeAnnotation(GrantTypeAnnotation.GrantType.Authorization) okHttpClient: mb0.b0_2, @TorraNorUrl apiUrl: String): wd0.t_2 =
        wd0.t_2.b_2().a(ResponseCallAdapterFactory()).b(yd0.a_2.f()).j(okHttpClient).c(apiUrl).f()

    @cq.i_2
    @mt.f_2
    @SessionTypeAnnotation(SessionType.SubscriptionServiceSession)
    fun provideSubscriptionRetrofit(@GrantTypeAnnotation(GrantTypeAnnotation.GrantType.Authorization) okHttpClient: mb0.b0_2, @SubscriptionServiceUrl apiUrl: String): wd0.t_2 =
        wd0.t_2.b_2().b(yd0.a_2.f()).j(okHttpClient).c(apiUrl).f()
}
