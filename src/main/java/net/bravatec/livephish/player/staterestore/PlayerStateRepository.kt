package net.bravatec.livephish.player.staterestore

import android.content.Context
import app.playback7.ReleaseContainer
import com.squareup.moshi.Moshi

/**
 * Keeps the last saved player state as JSON in the app's preferences, written by the generated
 * PlayerStateJsonAdapter; the tracks go through MediaAdapter.
 */
class PlayerStateRepository(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    private val adapter = Moshi.Builder()
        .add(ReleaseContainer::class.java, MediaAdapter())
        .build()
        .adapter(PlayerState::class.java)

    fun load(): PlayerState? {
        val json = preferences.getString(KEY_STATE, null) ?: return null
        return try {
            adapter.fromJson(json)
        } catch (e: Exception) {
            null
        }
    }

    fun save(state: PlayerState) {
        preferences.edit().putString(KEY_STATE, adapter.toJson(state)).apply()
    }

    fun clear() {
        preferences.edit().remove(KEY_STATE).apply()
    }

    private companion object {
        const val PREFERENCES = "player_state"
        const val KEY_STATE = "state"
    }
}
