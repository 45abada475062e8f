package app.entrypoint

import cast.CastConfig

@eq.b_2
@eq.e_2(vq.a_2::class)
interface ApiProvider {
    /**
     * Single accessor for the CastConfig binding; it takes no arguments.
     */
    fun provideApi(): CastConfig
}
