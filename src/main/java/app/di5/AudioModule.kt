package app.di5

import app.playback.media.isVideo
import app.playback.session.MediaItemFilter
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@dagger.Module
@InstallIn(SingletonComponent::class)
object AudioModule {

    /**
     * The items whose actions PatchingSessionCallback limits for a media controller outside the app
     * (car, watch): a video in the queue is reported to them as unsupported; audio keeps its actions.
     */
    @Provides
    fun provideLosslessChecker(): MediaItemFilter = object : MediaItemFilter {
        override fun accept(item: com.google.android.exoplayer2.MediaItem): Boolean =
            item.mediaMetadata.isVideo()
    }
}
