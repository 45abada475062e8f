/*
 * Wraps one private preferences file behind a process-wide instance. The instance is created on
 * the first getInstance call from the application context, so a passed activity context is not
 * held.
 */
package preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * Keeps the playback session token the concurrency server gave this device, so the next session
 * request resumes it.
 */
class ConcurrentPlaybackPreference private constructor(private val prefs: SharedPreferences) {

    fun getPlaybackToken(): String? = prefs.getString(KEY_PLAYBACK_TOKEN, null)

    fun setPlaybackToken(token: String?) {
        // apply writes asynchronously, and putting a null token removes the stored value.
        prefs.edit().putString(KEY_PLAYBACK_TOKEN, token).apply()
    }

    companion object {
        private const val PREFS_NAME = "ConcurrentPlayback"
        private const val KEY_PLAYBACK_TOKEN = "playbackToken"

        @Volatile
        private var instance: ConcurrentPlaybackPreference? = null

        @JvmStatic
        fun getInstance(context: Context): ConcurrentPlaybackPreference =
            instance ?: synchronized(this) {
                instance ?: ConcurrentPlaybackPreference(
                    context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                ).also { instance = it }
            }
    }
}
