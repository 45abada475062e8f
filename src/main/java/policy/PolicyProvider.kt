/*
 * Produces a PolicyResult for a release container, a track or a container item, each result
 * wrapping its input type.
 */
package policy

import app.catalog2.ContainerItem
import app.catalog2.Track
import app.playback7.ReleaseContainer

interface PolicyProvider {
    fun getMediaPolicy(media: ReleaseContainer): PolicyResult<ReleaseContainer>

    fun getTrackPolicy(track: Track): PolicyResult<Track>

    fun getRecordPolicy(record: ContainerItem): PolicyResult<ContainerItem>
}
