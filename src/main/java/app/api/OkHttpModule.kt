/*
 * Builds the app's OkHttp clients for Hilt, one singleton per GrantTypeAnnotation qualifier, plus
 * the Dispatcher and user-agent string they share. Every client starts from newClientBuilder, so
 * all four run on one Dispatcher. Interceptors are then added in a fixed order, which is the order
 * OkHttp runs them on the way out: AuthHeaderInterceptor, user agent, any JSON or authorization
 * step, logging, and ServerDateInterceptor last. The variants differ only in which of these steps
 * they include and whether an Authenticator is set.
 */
package app.api

import android.content.Context
import app.annotations.Flagged
import app.annotations.Marked
import app.annotations2.GrantTypeAnnotation
import annotation.AuthRequired
import auth2.AuthorizationInterceptor
import app.http.AuthHeaderInterceptor
import app.http.HttpLogging
import app.http.JsonHeaderInterceptor
import app.http.ServerDateInterceptor
import app.http.UserAgentInterceptor
import app.util2.AppExecutors
import app.util2.getUserAgent
import display.DisplayMetricsHelper
import java.util.concurrent.TimeUnit

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
object OkHttpModule {

    @javax.inject.Singleton
    @dagger.Provides
    @GrantTypeAnnotation(GrantTypeAnnotation.GrantType.Authorization)
    fun provideAuthorizationClient(
        @AuthRequired(AuthRequired.AuthMode.Authorization) authenticator: okhttp3.Authenticator,
        @AuthRequired(AuthRequired.AuthMode.Authorization) authorizationInterceptor: AuthorizationInterceptor,
        dispatcher: okhttp3.Dispatcher,
        @Marked userAgent: String,
        analyticsInterceptor: AuthHeaderInterceptor
    ): okhttp3.OkHttpClient {
        // Application interceptors run in the order added, so logging sees the request as the
        // earlier interceptors pass it on, and ServerDateInterceptor is innermost.
        val builder = newClientBuilder(dispatcher)
        builder.addInterceptor(analyticsInterceptor)
        addUserAgentInterceptor(builder, userAgent)
        builder.addInterceptor(authorizationInterceptor)
        // OkHttp calls this Authenticator on a 401 response; it can return a request to retry, or
        // null to hand the 401 back.
        builder.authenticator(authenticator)
        addAppInterceptor(builder)
        addErrorInterceptor(builder)
        return builder.build()
    }

    /**
     * Same chain as the Authorization client, but with the ClientCredentials-qualified interceptor
     * and authenticator, and JsonHeaderInterceptor between the user agent and authorization steps.
     */
    @javax.inject.Singleton
    @dagger.Provides
    @GrantTypeAnnotation(GrantTypeAnnotation.GrantType.ClientCredentials)
    fun provideClientCredentialsClient(
        @AuthRequired(AuthRequired.AuthMode.ClientCredentials) authenticator: okhttp3.Authenticator,
        @AuthRequired(AuthRequired.AuthMode.ClientCredentials) authorizationInterceptor: AuthorizationInterceptor,
        dispatcher: okhttp3.Dispatcher,
        @Marked userAgent: String,
        analyticsInterceptor: AuthHeaderInterceptor
    ): okhttp3.OkHttpClient {
        val builder = newClientBuilder(dispatcher)
        builder.addInterceptor(analyticsInterceptor)
        addUserAgentInterceptor(builder, userAgent)
        builder.addInterceptor(JsonHeaderInterceptor())
        builder.addInterceptor(authorizationInterceptor)
        builder.authenticator(authenticator)
        addAppInterceptor(builder)
        addErrorInterceptor(builder)
        return builder.build()
    }

    /**
     * No authorization interceptor or authenticator, so a 401 from this client reaches the caller
     * unchanged.
     */
    @javax.inject.Singleton
    @dagger.Provides
    @GrantTypeAnnotation(value = GrantTypeAnnotation.GrantType.Regular)
    fun provideRegularClient(dispatcher: okhttp3.Dispatcher, @Marked userAgent: String, analyticsInterceptor: AuthHeaderInterceptor): okhttp3.OkHttpClient {
        val builder = newClientBuilder(dispatcher)
        builder.addInterceptor(analyticsInterceptor)
        addUserAgentInterceptor(builder, userAgent)
        addAppInterceptor(builder)
        addErrorInterceptor(builder)
        return builder.build()
    }

    /**
     * Like the Regular client but without AuthHeaderInterceptor.
     */
    @javax.inject.Singleton
    @dagger.Provides
    @GrantTypeAnnotation(value = GrantTypeAnnotation.GrantType.Legacy)
    fun provideLegacyClient(dispatcher: okhttp3.Dispatcher, @Marked userAgent: String): okhttp3.OkHttpClient {
        val builder = newClientBuilder(dispatcher)
        addUserAgentInterceptor(builder, userAgent)
        addAppInterceptor(builder)
        addErrorInterceptor(builder)
        return builder.build()
    }

    /**
     * Every client gets this single Dispatcher backed by AppExecutors.executor, so OkHttp's
     * per-dispatcher limits on concurrent requests count calls from all four clients together.
     */
    @dagger.Provides
    @javax.inject.Singleton
    fun provideDispatcher(): okhttp3.Dispatcher = okhttp3.Dispatcher(AppExecutors.executor)

    @dagger.Provides
    @javax.inject.Singleton
    @Marked
    fun provideUserAgent(@dagger.hilt.android.qualifiers.ApplicationContext context: Context, @Flagged appName: String): String =
        context.getUserAgent(appName, DisplayMetricsHelper.getDensityBucket(context.resources).decimalQualifier)

    private fun addErrorInterceptor(builder: okhttp3.OkHttpClient.Builder) {
        builder.addInterceptor(ServerDateInterceptor())
    }

    private fun addUserAgentInterceptor(builder: okhttp3.OkHttpClient.Builder, value: String) {
        builder.addInterceptor(UserAgentInterceptor(value))
    }

    private fun addAppInterceptor(builder: okhttp3.OkHttpClient.Builder) {
        builder.addInterceptor(HttpLogging.buildLoggingInterceptor())
    }

    // Base builder shared by all clients: one-minute timeout and the common dispatcher.
    private fun newClientBuilder(dispatcher: okhttp3.Dispatcher): okhttp3.OkHttpClient.Builder =
        okhttp3.OkHttpClient.Builder().readTimeout(1L, TimeUnit.MINUTES).dispatcher(dispatcher)
}
