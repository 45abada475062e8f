/*
 * Cloneable contract pairing an optional track with an optional container source.
 */
package app.container

import app.catalog2.LegacyTrack

interface PlayableItem : Cloneable {

    val tracksContainer: ContainerSource?
    val track: LegacyTrack?
}
