/*
 * Creates the ExoPlayer audio renderer as an FfmpegAudioRenderer, passing the event handler,
 * listener and sink straight through. The handler may be null; callers from Java call it as a
 * static method because of @JvmStatic.
 */
package app.audio.renderer

import android.os.Handler
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.audio.AudioSink
import com.google.android.exoplayer2.ext.ffmpeg.FfmpegAudioRenderer

/**
 * Renderer factory that creates an FFmpeg-backed audio renderer
 */
object FfmpegRendererFactory {

    @JvmStatic
    fun createRenderer(
        eventHandler: Handler?,
        eventListener: AudioRendererEventListener,
        audioSink: AudioSink
    ) : Renderer {
        return FfmpegAudioRenderer(
            eventHandler,
            eventListener,
            audioSink
        )
    }
}
