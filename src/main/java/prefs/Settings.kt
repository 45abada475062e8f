package prefs

import android.content.Context
import com.google.android.exoplayer2.offline.DownloadManager

/**
 * The user's download settings, kept in the app's default shared preferences.
 */
class Settings(context: Context) {
    private val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    /** How many tracks of a playlist download at once. */
    fun downloadConcurrency(): Int =
        preferences.getInt(DOWNLOAD_CONCURRENCY_KEY, DownloadManager.DEFAULT_MAX_PARALLEL_DOWNLOADS)

    companion object {
        const val DOWNLOAD_CONCURRENCY_KEY = "download_concurrency"
    }
}
