/*
 * Binds the audio quality detector and decoder interfaces to default implementations in Hilt's
 * singleton component, so injected code sees only the interfaces.
 */
package app.di4

import app.audio.quality.AudioFormatDetector
import app.audio.quality.AudioQualityDetector
import app.decoder.Decoder
import app.decoder.DefaultDecoder

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
object DecoderModule {

    /**
     * Neither factory here takes dependencies; each call constructs a new instance.
     */
    @dagger.Provides
    @javax.inject.Singleton
    fun provideFormatDetector(): AudioQualityDetector = AudioFormatDetector()

    @dagger.Provides
    @javax.inject.Singleton
    fun provideDecoder(): Decoder = DefaultDecoder()
}
