/*
 * Exposes activity-scoped navigation and mini player objects under contract types. The router
 * holder is wrapped in a RouterHolderProvider, and the PlaybackController is rebound unchanged.
 */
package app.di.factories

import app.provider.WebcastDetailsProvider
import app.navigation2.RouterHolderProvider
import navigation2.MainNavigationController
import app.player.mini.PlaybackController
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.scopes.ActivityScoped

@Module
@InstallIn(ActivityComponent::class)
object NavigationModule {
    @Provides
    @ActivityScoped
    fun provideRouter(routerHolder: MainNavigationController): WebcastDetailsProvider = RouterHolderProvider(routerHolder)

    /**
     * The injected PlaybackController itself is returned, so Controller requests receive the same
     * object that Dagger supplies for PlaybackController.
     */
    @Provides
    @ActivityScoped
    fun provideMiniPlayerVisibility(
        miniPlayerVisibilityManager: PlaybackController,
    ): app.playback.contract.Controller = miniPlayerVisibilityManager
}
