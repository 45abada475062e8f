package app.di4

import android.content.Context
import mb.z0_2
import player.renderer.ExtendedRenderersFactory

@cq.h_2
@eq.e_2(gq.d_2::class)
object StorageModule {

    @cq.i_2
    @tq.d_2
    fun provideStorage(@sq.b_2 context: Context): z0_2 = ExtendedRenderersFactory(context)
}
