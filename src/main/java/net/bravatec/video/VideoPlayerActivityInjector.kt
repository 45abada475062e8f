package net.bravatec.video

/** Fills VideoPlayerActivity's fields; the activity component implements it. */
interface VideoPlayerActivityInjector {
    fun injectVideoPlayerActivity(activity: VideoPlayerActivity)
}
