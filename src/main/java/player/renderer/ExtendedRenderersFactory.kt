/*
 * Builds the player's audio renderers: two extension renderers followed by a MediaCodec renderer,
 * all sharing one audio sink, handler and event listener. Because super is not called, this list
 * replaces the default audio renderers instead of adding to them.
 */
package player.renderer

import android.content.Context
import android.os.Handler
import app.audio.renderer.AudioRendererFactory
import app.audio.renderer.FfmpegRendererFactory
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.audio.AudioSink
import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.DefaultRenderersFactory

class ExtendedRenderersFactory(
    context: Context
) : DefaultRenderersFactory(context) {

    /**
     * Adds the extension audio renderers ahead of the MediaCodec audio renderer.
     */
    override fun buildAudioRenderers(
        context: Context,
        extensionRendererMode: Int,
        mediaCodecSelector: MediaCodecSelector,
        enableDecoderFallback: Boolean,
        audioSink: AudioSink,
        eventHandler: Handler,
        eventListener: AudioRendererEventListener,
        out: ArrayList<Renderer>
    ) {
        // The order of out sets priority. The player uses the first renderer that reports support
        // for a track's format, so this renderer is tried first.
        out += AudioRendererFactory.createRenderer(
            eventHandler,
            eventListener,
            audioSink
        )
        out += FfmpegRendererFactory.createRenderer(
            eventHandler,
            eventListener,
            audioSink
        )
        // This is the last fallback. It uses the default codec selector and no decoder fallback,
        // whatever the passed selector and flags say.
        out += MediaCodecAudioRenderer(
            context,
            MediaCodecSelector.DEFAULT,
            false,
            eventHandler,
            eventListener,
            audioSink
        )
    }
}
