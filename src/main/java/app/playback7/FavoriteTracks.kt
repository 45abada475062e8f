package app.playback7

import io.reactivex.Single

interface FavoriteTracks {
    suspend fun isTrackFavorite(trackId: String): Boolean

    suspend fun filterFavorites(fromIds: List<String>): List<String>

    /**
     * Not suspend, unlike the two above; callers get a Single to wait on instead of one result.
     */
    fun observeFavorites(trackIds: List<String>): Single<List<String>>
}
