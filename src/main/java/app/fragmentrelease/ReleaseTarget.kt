package app.fragmentrelease

/**
 * FragmentReleaseFactory hands out this type, backed by FragmentReleaseController.
 */
interface ReleaseTarget {
    /**
     * Opens the release screen for the given [releaseId].
     */
    fun release(releaseId: String)
}
