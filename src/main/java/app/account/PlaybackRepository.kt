package app.account

import io.reactivex.Single

/** The stream links of the videos (SVOD releases). */
interface PlaybackRepository {

    /** The stream URL of a release's video, for its SVOD sku; empty when the user may not watch it. */
    fun getStreamUrl(containerId: String, skuId: String?): Single<String>
}
