package app.cache

import java.util.UUID
import playback.util.isHlsMasterPlaylist

object CacheKeyFactory : ud.b_2 {
    private val usedKeys = mutableSetOf<UUID>()
    private fun generateUniqueKey(): String {
        val uuid = UUID.randomUUID()
        // A UUID already handed out is drawn again, so no two non-master keys in this process
        // repeat.
        return if (usedKeys.contains(uuid)) {
            generateUniqueKey()
        } else {
            usedKeys.add(uuid)
            uuid.toString()
        }
    }

    // Master playlists are keyed by their URI; anything else gets a key that is never reused.
    override fun a(dataSpec: com.google.android.exoplayer2.upstream.b_2): String {
        return if(isHlsMasterPlaylist(dataSpec.a)) {
            dataSpec.a.toString()
        } else generateUniqueKey()
    }
}
