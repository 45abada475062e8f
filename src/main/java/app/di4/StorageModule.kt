/*
 * Supplies the ExoPlayer RenderersFactory for each service as an ExtendedRenderersFactory built
 * from the application Context, so anything in the service that injects RenderersFactory gets this
 * implementation.
 */
package app.di4

import android.content.Context
import com.google.android.exoplayer2.RenderersFactory
import player.renderer.ExtendedRenderersFactory

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.android.components.ServiceComponent::class)
object StorageModule {

    @dagger.Provides
    @dagger.hilt.android.scopes.ServiceScoped
    fun provideStorage(@dagger.hilt.android.qualifiers.ApplicationContext context: Context): RenderersFactory = ExtendedRenderersFactory(context)
}
