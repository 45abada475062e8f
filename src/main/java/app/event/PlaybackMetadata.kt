/*
 * Shared playback context that events read from; content and playbackId are var, so later changes
 * reach any event that reads them afterwards.
 */
package app.event

import app.playback.model.PlayableItem.AccessTier
import app.playback.model2.ClientData
import app.playback.model2.ContentData
import app.playback.model2.PlaybackSourceData
import app.playback.model2.UserData

interface PlaybackMetadata {
    val source: PlaybackSourceData
    var content: ContentData
    val accessType: AccessTier
    val user: UserData?
    var playbackId: String
    val client: ClientData
}
