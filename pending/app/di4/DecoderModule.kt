package app.di4

import app.audio.quality.AudioFormatDetector
import app.audio.quality.AudioQualityDetector
import app.decoder.Decoder
import app.decoder.DefaultDecoder

@cq.h_2
@eq.e_2(vq.a_2::class)
object DecoderModule {

    /**
     * Neither factory here takes dependencies; each call constructs a new instance.
     */
    @cq.i_2
    @mt.f_2
    fun provideFormatDetector(): AudioQualityDetector = AudioFormatDetector()

    @cq.i_2
    @mt.f_2
    fun provideDecoder(): Decoder = DefaultDecoder()
}
