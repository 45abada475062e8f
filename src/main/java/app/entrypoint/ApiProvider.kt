/*
 * Hilt entry point that lets non-injected code fetch the CastConfig binding.
 */
package app.entrypoint

import cast.CastConfig

@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
interface ApiProvider {
    fun provideApi(): CastConfig
}
