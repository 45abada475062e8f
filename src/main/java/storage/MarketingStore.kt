package storage

import android.content.Context

/**
 * What the push service keeps between messages: the FCM token and the ids of the marketing
 * messages already shown (the latest [MAX_IDS]).
 */
class MarketingStore(context: Context) {

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    var pushToken: String?
        get() = prefs.getString(KEY_TOKEN, null)
        set(value) = prefs.edit().putString(KEY_TOKEN, value).apply()

    /** Records [messageId] as shown; false when it was shown before. */
    @Synchronized
    fun markHandled(messageId: String): Boolean {
        val ids = prefs.getString(KEY_IDS, "")!!.split(',').filter { it.isNotEmpty() }
        if (messageId in ids) return false
        prefs.edit().putString(KEY_IDS, (ids + messageId).takeLast(MAX_IDS).joinToString(",")).apply()
        return true
    }

    companion object {
        const val MAX_IDS = 50
        private const val PREFS_NAME = "marketing_push"
        private const val KEY_TOKEN = "push_token"
        private const val KEY_IDS = "handled_ids"
    }
}
