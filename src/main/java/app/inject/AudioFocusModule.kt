/*
 * Wires audio focus for a playback service. DefaultPlaybackManager is exposed as the
 * VolumeController that the AudioFocusHelper drives. That same scoped helper is re-exposed as
 * FocusStatus, so focus changes and status reads go through one object.
 */
package app.inject

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.audiofocus.AudioFocusHelper
import app.audiofocus.FocusStatus
import app.audiofocus.VolumeController
import app.playback.core2.DefaultPlaybackManager
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ServiceScoped
import com.google.android.exoplayer2.audio.AudioAttributes

@dagger.Module
@InstallIn(ServiceComponent::class)
object AudioFocusModule {
    @Provides
    @ServiceScoped
    fun bindPlaybackManager(
        defaultPlaybackManager: DefaultPlaybackManager
    ): VolumeController = defaultPlaybackManager

    /**
     * The Handler is bound to the main looper, so anything the helper posts through it runs on the
     * main thread.
     */
    @Provides
    @ServiceScoped
    fun provideAudioFocusHelper(
        @ApplicationContext context: Context,
        delegate: VolumeController,
        audioAttributes: AudioAttributes
    ): AudioFocusHelper = AudioFocusHelper(
        context,
        delegate,
        audioAttributes,
        Handler(Looper.getMainLooper())
    )

    @Provides
    @ServiceScoped
    fun bindAudioFocusStatus(
        audioFocusHelper: AudioFocusHelper
    ): FocusStatus = audioFocusHelper
}
