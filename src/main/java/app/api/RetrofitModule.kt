/*
 * Builds the Retrofit instances for Hilt, each pairing one OkHttp client from OkHttpModule, chosen
 * by its GrantTypeAnnotation, with an injected base URL and a Gson converter. The Authorization
 * client backs seven instances, the Regular client three and the ClientCredentials client one, so
 * Retrofits with different qualifiers share one client's connection pool and interceptor chain.
 * Some base URLs are also shared, and then the client alone decides whether authorization applies.
 * The follow-artist and stash instances also register ResponseCallAdapterFactory, which Retrofit
 * consults before its built-in call adapters.
 */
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

/**
 * Each provider calls GsonConverterFactory.create(), so every Retrofit gets its own converter with
 * a default Gson configuration.
 */
@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
object RetrofitModule {
    /**
     * Retrofit's baseUrl throws IllegalArgumentException when a URL with path segments lacks a
     * trailing slash; since each provider runs on first injection, a bad URL value fails there.
     */
    @dagger.Provides
    @ClientScoped
    @javax.inject.Singleton
    fun provideRegularRetrofit(@GrantTypeAnnotation(GrantType.Regular) okHttpClient: okhttp3.OkHttpClient, @ApiUrl apiUrl: String): retrofit2.Retrofit =
        retrofit2.Retrofit.Builder().client(okHttpClient).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).baseUrl(apiUrl).build()

    @javax.inject.Singleton
    @SessionTypeAnnotation(SessionType.AuthorizationSession)
    @dagger.Provides
    fun provideAuthorizationSessionRetrofit(@GrantTypeAnnotation(GrantTypeAnnotation.GrantType.Authorization) okHttpClient: okhttp3.OkHttpClient, @ApiUrl apiUrl: String): retrofit2.Retrofit =
        retrofit2.Retrofit.Builder().client(okHttpClient).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).baseUrl(apiUrl).build()

    @javax.inject.Singleton
    @dagger.Provides
    @SessionTypeAnnotation(SessionType.AuthorizedCatalogSession)
    fun provideAuthorizedCatalogRetrofit(@GrantTypeAnnotation(GrantTypeAnnotation.GrantType.Authorization) okHttpClient: okhttp3.OkHttpClient, @AuthorizedCatalogUrl apiUrl: String): retrofit2.Retrofit =
        retrofit2.Retrofit.Builder().addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).client(okHttpClient).baseUrl(apiUrl).build()

    @dagger.Provides
    @javax.inject.Singleton
    @SessionTypeAnnotation(SessionType.RegularCatalogSession)
    fun provideRegularCatalogRetrofit(@GrantTypeAnnotation(GrantTypeAnnotation.GrantType.Regular) okHttpClient: okhttp3.OkHttpClient, @CatalogUrl apiUrl: String): retrofit2.Retrofit =
        retrofit2.Retrofit.Builder().addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).client(okHttpClient).baseUrl(apiUrl).build()

    /**
     * The only instance here built on the ClientCredentials client, whose chain also adds
     * JsonHeaderInterceptor.
     */
    @dagger.Provides
    @javax.inject.Singleton
    @UserScoped
    fun provideClientCredentialsRetrofit(@GrantTypeAnnotation(GrantType.ClientCredentials) okHttpClient: okhttp3.OkHttpClient, @ApiUrl apiUrl: String): retrofit2.Retrofit =
        retrofit2.Retrofit.Builder().client(okHttpClient).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).baseUrl(apiUrl).build()

    /**
     * Uses TorraNorUrl, the same base URL as the stash session. Like it, this builder also
     * receives ResponseCallAdapterFactory.
     */
    @javax.inject.Singleton
    @SessionTypeAnnotation(SessionType.FollowArtistServiceSession)
    @dagger.Provides
    fun provideFollowArtistRetrofit(@GrantTypeAnnotation(GrantType.Authorization) okHttpClient: okhttp3.OkHttpClient, @TorraNorUrl apiUrl: String): retrofit2.Retrofit =
        retrofit2.Retrofit.Builder().addCallAdapterFactory(ResponseCallAdapterFactory()).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).client(okHttpClient).baseUrl(apiUrl).build()

    @javax.inject.Singleton
    @SessionTypeAnnotation(SessionType.RegularSession)
    @dagger.Provides
    fun provideRegularSessionRetrofit(@GrantTypeAnnotation(GrantTypeAnnotation.GrantType.Regular) okHttpClient: okhttp3.OkHttpClient, @ResourceUrl apiUrl: String): retrofit2.Retrofit =
        retrofit2.Retrofit.Builder().addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).client(okHttpClient).baseUrl(apiUrl).build()

    @SessionTypeAnnotation(SessionType.ResourceSession)
    @javax.inject.Singleton
    @dagger.Provides
    fun provideResourceRetrofit(@GrantTypeAnnotation(GrantTypeAnnotation.GrantType.Authorization) okHttpClient: okhttp3.OkHttpClient, @ResourceUrl apiUrl: String): retrofit2.Retrofit =
        retrofit2.Retrofit.Builder().addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).client(okHttpClient).baseUrl(apiUrl).build()

    @dagger.Provides
    @javax.inject.Singleton
    @SessionTypeAnnotation(SessionType.SiriusServiceSession)
    fun provideSiriusRetrofit(@GrantTypeAnnotation(GrantTypeAnnotation.GrantType.Authorization) okHttpClient: okhttp3.OkHttpClient, @SiriusServiceUrl apiUrl: String): retrofit2.Retrofit =
        retrofit2.Retrofit.Builder().addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).client(okHttpClient).baseUrl(apiUrl).build()

    /**
     * Same client, URL and call adapter as the follow-artist instance, yet Dagger builds it
     * separately because the qualifiers differ, so each has its own ResponseCallAdapterFactory and
     * Gson converter.
     */
    @dagger.Provides
    @javax.inject.Singleton
    @SessionTypeAnnotation(SessionType.TorraNorSession)
    fun provideStashRetrofit(@GrantTypeAnnotation(GrantTypeAnnotation.GrantType.Authorization) okHttpClient: okhttp3.OkHttpClient, @TorraNorUrl apiUrl: String): retrofit2.Retrofit =
        retrofit2.Retrofit.Builder().addCallAdapterFactory(ResponseCallAdapterFactory()).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).client(okHttpClient).baseUrl(apiUrl).build()

    @dagger.Provides
    @javax.inject.Singleton
    @SessionTypeAnnotation(SessionType.SubscriptionServiceSession)
    fun provideSubscriptionRetrofit(@GrantTypeAnnotation(GrantTypeAnnotation.GrantType.Authorization) okHttpClient: okhttp3.OkHttpClient, @SubscriptionServiceUrl apiUrl: String): retrofit2.Retrofit =
        retrofit2.Retrofit.Builder().addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).client(okHttpClient).baseUrl(apiUrl).build()
}
