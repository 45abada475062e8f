/*
 * Supplies radio data behind the AuthTokenProvider interface. observeAuthToken yields the live
 * stream URL and getUserInfo yields metadata for the current track. The URL comes from downloading
 * the configured M3U playlist with OkHttp, with the call made through FirebasePerfOkHttpClient,
 * and taking the first track with a non-empty URI. The metadata comes from ArtistSource and is
 * mapped into RadioMetadata.
 */
package app.api.client

import app.account.AuthTokenProvider
import io.reactivex.Single
import io.reactivex.SingleEmitter
import app.catalog2.RadioMetadata
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.iheartradio.m3u8.Encoding
import com.iheartradio.m3u8.Format
import com.iheartradio.m3u8.PlaylistParser
import java.io.IOException
import app.radio.metadata.RadioMetadataResponse
import okhttp3.OkHttpClient
import okhttp3.Request
import app.apiresult.getOrThrow
import app.source.ArtistSource
import app.util2.DateUtils

internal class DefaultRadioRepository(
    private val okHttpClient: OkHttpClient,
    private val radioService: ArtistSource
) : AuthTokenProvider {

    /**
     * The blocking fetch runs on whichever thread subscribes, and any exception it throws goes to
     * onError.
     */
    private fun emitStreamUrl(emitter: SingleEmitter<String?>) {
        try {
            val streamUrl = fetchStreamUrl()
            emitter.onSuccess(streamUrl)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    private fun fetchStreamUrl(): String {
        val streamUrl = app.di3.ConfigModule.getRadioStreamUrl()

        val request = Request.Builder()
            .url(streamUrl)
            .get()
            .build()

        val callDelegate = okHttpClient.newCall(request)
        // use closes the response whether the block returns a URL or throws.
        FirebasePerfOkHttpClient.execute(callDelegate).use { response ->
        if (!response.isSuccessful) {
            throw IOException("Unexpected code " + response.code)
        }

        val body = response.body
        if (body != null) {
            val parser = PlaylistParser(
                body.byteStream(), Format.M3U, Encoding.UTF_8
            )
            val playlistParsed = parser.parse().mediaPlaylist
            // A missing or empty playlist fails here with its own message instead of reaching the
            // final throw.
            if (playlistParsed == null || playlistParsed.tracks == null || playlistParsed.tracks.isEmpty()) {
                throw IllegalStateException("Server returns empty playlist or null")
            }

            // First track with a non-empty URI is the stream
            for (trackData in playlistParsed.tracks) {
                val trackUrl = trackData.uri
                if (trackUrl.isNotEmpty()) {
                    return trackUrl
                }
            }
        }
        }

        throw IllegalStateException("Radio stream is not found. Check availability of the radioStream m3u")
    }

    /**
     * Nullable venue fields become empty strings, and the release date string is parsed by
     * DateUtils.
     */
    private fun toRadioMetadata(response: RadioMetadataResponse): RadioMetadata {
        val venue = response.release.venue
        return RadioMetadata(
            artistName = response.artist.name,
            title = response.track.name,
            venueName = venue.name.orEmpty(),
            venueCity = venue.city.orEmpty(),
            venueState = venue.state.orEmpty(),
            performanceDate = DateUtils.parseDate(response.release.date),
            eventDetails = response.release.title,
            fullImageUrl = response.release.image.url,
            showId = response.release.id,
            trackId = response.track.id,
            durationInMs = response.track.durationMillis,
            lastModifiedInMs = response.lastModifiedMillis
        )
    }

    override suspend fun getUserInfo(): RadioMetadata {
        val response = radioService
            .fetch()
            .getOrThrow()

        // A null response after getOrThrow is rejected with an exception.
        return if (response != null) {
            toRadioMetadata(response)
        } else {
            throw IllegalArgumentException("Response of radio metadata cannot be null")
        }
    }

    override fun observeAuthToken(): Single<String?> {
        // Single.create defers the network fetch until subscription, and it runs again for each
        // subscriber.
        return Single.create { emitStreamUrl(it) }
    }
}
