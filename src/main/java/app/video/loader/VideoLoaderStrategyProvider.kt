package app.video.loader

import android.os.Bundle

/** Picks the StreamLoader for the video player's arguments (VideoModule). */
fun interface VideoLoaderStrategyProvider {
    fun loaderFor(args: Bundle): StreamLoader
}
