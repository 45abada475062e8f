package app.api.client

/**
 *Helps determine whether a given track name from a read tag is in a given container
 * or not
 */
interface ContainerTrackMatcher {

    /**
     * Determines whether the given track label from a read tag
     * is in the given container or not
     *
     * @return true if track label found in container, false if cannot be found in
     * container
     */
    fun isTrackInContainer(trackLabel: String?, containerId: String): Boolean
}
