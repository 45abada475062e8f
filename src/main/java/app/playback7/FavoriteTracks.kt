package app.playback7

import kotlinx.coroutines.flow.Flow

interface FavoriteTracks {
    suspend fun isTrackFavorite(trackId: String): Boolean

    suspend fun filterFavorites(fromIds: List<String>): List<String>

    /**
     * Not suspend, unlike the two above; callers get a Flow to collect instead of one result.
     */
    fun observeFavorites(trackIds: List<String>): Flow<List<String>>
}
