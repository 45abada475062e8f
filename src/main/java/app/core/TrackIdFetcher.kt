package app.core

import app.playback7.FavoriteTracks

/**
 * [FavoriteTracks] implementation that returns no ids.
 */
abstract class TrackIdFetcher: FavoriteTracks {
    override suspend fun filterFavorites(fromIds: List<String>) = listOf<String>()
}
