package app.release

/**
 * Interface for receiving release item events.
 */
interface ReleaseListener {
    /**
     * The release item was clicked.
     *
     * @param [releaseData] Data on the release that was clicked.
     */
    fun onReleaseClick(releaseData: ReleaseData) {}

    /**
     * The play button of a release item was clicked.
     *
     * @param[releaseData] Data on the release that was clicked.
     * @param startNotifier Callback to invoke once playback has started.
     */
    fun onPlayClick(releaseData: ReleaseData, startNotifier: () -> Unit) {}
}
