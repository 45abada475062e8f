/*
 * Holds mutable sharing details and converts them to and from an Android Bundle. toBundle stores
 * the content type as its enum ordinal and each text field under its own key. fromBundle reads the
 * same keys back, so the key strings in the two methods must stay identical.
 */
package app.content

import android.os.Bundle
import kotlin.jvm.JvmStatic

data class SharingInfo(
    var contentType: ContentType? = null,
    var artistName: String? = null,
    var artistId: String? = null,
    var trackName: String? = null,
    var trackId: String? = null,
    var showName: String? = null,
    var showId: String? = null
) {
    enum class ContentType {
        Undefined,
        Playlist,
        Track,
        Webcast,
        ShowAlbum;

        /**
         * Undefined falls to the else branch and yields an empty string.
         */
        fun label() : String = when (this) {
            Playlist -> "Playlist"
            Track -> "Track"
            ShowAlbum -> "Show/Album"
            Webcast -> "Webcast"
            else -> ""
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SharingInfo {
            return SharingInfo(
                contentType = ContentType.values()[bundle.getInt("content-type")],
                artistId = bundle.getString("artistId"),
                artistName = bundle.getString("artistName"),
                trackId = bundle.getString("trackId"),
                trackName = bundle.getString("trackName"),
                showId = bundle.getString("showId"),
                showName = bundle.getString("showName"),
            )
        }

        @JvmStatic
        fun toBundle(info: SharingInfo): Bundle {
            return Bundle().apply {
                // A null contentType is written as 0, which fromBundle reads back as Undefined,
                // not null.
                putInt("content-type", info.contentType?.ordinal ?: 0)
                putString("artistId", info.artistId)
                putString("artistName", info.artistName)
                putString("trackId", info.trackId)
                putString("trackName", info.trackName)
                putString("showId", info.showId)
                putString("showName", info.showName)
            }
        }
    }
}
