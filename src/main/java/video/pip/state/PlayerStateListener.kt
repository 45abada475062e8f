/*
 * Callback that receives each new VideoPlayerState snapshot; it can be written as a lambda.
 */
package video.pip.state

fun interface PlayerStateListener {
    fun onStateChanged(state: VideoPlayerState)
}
