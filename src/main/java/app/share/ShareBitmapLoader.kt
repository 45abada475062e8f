/*
 * Downloads a picture into the cache's shared_images folder once and returns a FileProvider
 * content Uri for it. fetchImageUri only moves the blocking loadImageUri onto the IO dispatcher. A
 * later call with the same URL finds the stored file and makes no request.
 */
package app.share

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Downloads a shared item's picture into the cache and hands it out as a content Uri that the
 * chosen app may read (FileProvider, authority "<package>.share").
 */
class ShareBitmapLoader @Inject constructor(@ApplicationContext private val context: Context) {

    suspend fun fetchImageUri(url: String): Uri = withContext(Dispatchers.IO) { loadImageUri(url) }

    /** Blocking; throws IOException when the picture cannot be fetched. */
    fun loadImageUri(url: String): Uri {
        val dir = File(context.cacheDir, DIRECTORY).apply { mkdirs() }
        // The name is the hex form of the URL's hash code; a hash of 255, for example, gives
        // "ff.jpg".
        val file = File(dir, "${Integer.toHexString(url.hashCode())}.jpg")
        if (!file.exists()) {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                if (connection.responseCode !in 200..299) {
                    throw IOException("Picture $url answered ${connection.responseCode}")
                }
                // The body goes to a .part file first and is renamed only when complete, so an
                // interrupted download never leaves a partial file under the final name that the
                // exists check would later accept.
                val partial = File(dir, "${file.name}.part")
                connection.inputStream.use { input -> partial.outputStream().use { input.copyTo(it) } }
                if (!partial.renameTo(file)) {
                    partial.delete()
                    throw IOException("Picture $url could not be stored")
                }
            } finally {
                // Runs on every path, including a non-2xx answer and a failed rename.
                connection.disconnect()
            }
        }
        return FileProvider.getUriForFile(context, "${context.packageName}.share", file)
    }

    private companion object {
        const val DIRECTORY = "shared_images"
    }
}
