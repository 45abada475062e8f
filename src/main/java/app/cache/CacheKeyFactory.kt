package app.cache

import com.google.android.exoplayer2.upstream.DataSpec
import java.util.UUID
import playback.util.isHlsMasterPlaylist

object CacheKeyFactory : com.google.android.exoplayer2.upstream.cache.CacheKeyFactory {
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
    override fun buildCacheKey(dataSpec: DataSpec): String {
        return if (dataSpec.uri.isHlsMasterPlaylist()) {
            dataSpec.uri.toString()
        } else generateUniqueKey()
    }
}
