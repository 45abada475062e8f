package app.share

import app.content.AlbumItem
import io.reactivex.Single

/** Where the share strategies get the links of releases and playlists (CatalogRepository). */
interface ShareInfoProvider {
    /** The link of a shared playlist. */
    suspend fun getShareItemUrl(id: String): String?

    /** The shared playlist behind a container id, with its link. */
    fun observeShareInfo(tag: Any, containerId: String): Single<AlbumItem>

    /** The short link of a show. */
    fun observeShareUrl(forStash: Boolean, tag: Any, showId: String): Single<String>
}
