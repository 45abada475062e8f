package app.di4

import android.content.Context
import app.playback.core.PlayerControl
import app.playback2.PlaybackNotificationProvider
import cast.NotificationSpec

@cq.h_2
@eq.e_2(gq.d_2::class)
object RadioModule {

    @cq.i_2
    @tq.d_2
    fun provideRadioStation(
            @sq.b_2 context: Context,
            playbackManager: PlayerControl
    ): NotificationSpec = PlaybackNotificationProvider(context, playbackManager)
}
