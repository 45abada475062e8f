/*
 * Builds the one shared OkHttpClient for the app with two interceptors, added in this order. The
 * first stamps a user agent built from the app name and the screen density bucket. The second
 * reads the Date header of each response and pushes the parsed time into the ServerTimeHolder
 * singleton, which the playback URL provider also receives.
 */
package app.di.factories

import android.content.Context
import app.account.ServerTimeHolder
import display.DisplayMetricsHelper
import app.http.UserAgentInterceptor
import app.useragent.getUserAgent
import timber.log.Timber
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
object OkHttpModule {

    @Provides
    @Singleton
    fun provideOkHttpClient(
        context: Context,
        serverTimeHolder: ServerTimeHolder,
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // The density bucket's decimal qualifier becomes part of the user agent, so devices in
        // different density buckets send different agent strings.
        val scale = DisplayMetricsHelper.getDensityBucket(context.resources)
        builder.addInterceptor(
            UserAgentInterceptor(
                context.getUserAgent("StreamApp", scale.decimalQualifier),
            ),
        )

        // Locale.US keeps day and month names in English whatever the device locale is, so they
        // match the English names that HTTP dates use. SimpleDateFormat is not thread safe, so
        // this single shared instance is used only inside the synchronized block below.
        val dateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US)

        // Keeps the server clock in sync from each response's Date header
        builder.addInterceptor { chain ->
            val response = chain.proceed(chain.request())
            val dateHeader = response.header("Date")
            if (dateHeader != null) {
                try {
                    Timber.d("dateHeader $dateHeader")
                    // OkHttp can run interceptors on several threads at once, and locking on the
                    // formatter keeps concurrent parses from corrupting its shared state. The
                    // parsed Date's epoch milliseconds are what the holder receives.
                    val parsed = synchronized(dateFormat) { dateFormat.parse(dateHeader) }
                    serverTimeHolder.update(parsed.time)
                } catch (e: ParseException) {
                    Timber.e(e, "Cannot parse Date header")
                }
            } else {
                Timber.w("Response doesn't contain Date header")
            }
            // The response is returned unchanged in every branch, because the interceptor only
            // observes it.
            response
        }

        return builder.build()
    }

    private fun logOkHttpMessage(message: String) {
        Timber.tag("OkHttp").v(message)
    }
}
