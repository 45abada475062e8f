package stream

import app.streaming.StreamLinkProvider
import com.google.android.exoplayer2.MediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.Track
import kotlin.coroutines.CoroutineContext

/**
 * Resolves the stream link of a track through the app's [StreamLinkProvider] and hands the result
 * to callbacks.
 */
object StreamLinkResolver {
    fun resolve(
        client: StreamLinkProvider,
        track: Track,
        scope: CoroutineContext,
        onSuccess: (String) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        CoroutineScope(scope).launch {
            val url = try {
                client.resolveUri(MediaItem.Builder().setMediaId(track.id).build()).toString()
            } catch (e: Exception) {
                onError(e)
                return@launch
            }
            onSuccess(url)
        }
    }
}
