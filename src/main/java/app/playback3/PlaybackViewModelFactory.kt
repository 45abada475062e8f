/*
 * Dagger assisted factory that builds a VideoViewModelFactory from a caller-supplied Bundle.
 */
package app.playback3

import android.os.Bundle
import dagger.assisted.AssistedFactory

@AssistedFactory
interface PlaybackViewModelFactory {

    fun create(args: Bundle): VideoViewModelFactory
}
