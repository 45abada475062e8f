package app.core

/**
 * Listener interface for playback progress updates and completion.
 */
interface PlaybackProgressListener {
    fun onProgress(trackId: String, progress: Int) {}
    fun onComplete(trackId: String, isSuccess: Boolean)
}
