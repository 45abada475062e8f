/*
 * Declares conversion of player media items to JSON, with or without shuffle state.
 */
package app.playback.cast

import com.google.android.exoplayer2.MediaItem
import org.json.JSONObject

interface CastItemSerializer {

    fun mediaItemToJson(mediaItem: MediaItem): JSONObject?

    fun itemToJson(sampleItem: MediaItem, isShuffled: Boolean): JSONObject?
}
