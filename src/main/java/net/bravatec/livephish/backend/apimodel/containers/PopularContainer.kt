/*
 * A ContainerShort counts as an album exactly when its containerType is ALBUM.
 */
package net.bravatec.livephish.backend.apimodel.containers

class PopularContainer : ContainerShort() {
    override fun isAlbum(): Boolean {
        return containerType == ContainerType.ALBUM
    }
}
