/*
 * Assembles the automotive media-browsing graph for each service component. CategoriesProvider and
 * MediaLoader are built here and injected, together with the CategoryLoader set from
 * CategoryLoaderModule, into AutomotiveOrganizer, which is exposed only as MediaOrganizer.
 * Lifecycle callbacks reach the app-wide PlaybackLifecycleManager through
 * AutomotiveLifecycleListener. Every binding is ServiceScoped, so a service gets one instance of
 * each, and a new service component builds fresh ones.
 */
package app.di4

import android.content.Context
import app.automotive.AutomotiveLifecycleListener
import app.automotive.AutomotiveOrganizer
import app.automotive.CategoriesProvider
import app.automotive.CategoryLoader
import app.playback.PlaybackLifecycleManager
import app.playback.core.PlayerControl
import app.playback.media.MediaItemConverter
import app.playback.permissions.PlaybackPermissionsSource
import app.automotive2.MediaLoader
import app.util.ConnectivityMonitor
import automotive2.Callback
import net.bravatec.livephish.core.CatalogRepository
import net.bravatec.livephish.core.OfflineLibraryManager
import net.bravatec.livephish.core.TrackQueueStore
import app.preferences.UserPreferences
import app.media.organizer.MediaOrganizer

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.android.components.ServiceComponent::class)
object PlaybackModule {

    /**
     * Adapts the singleton PlaybackLifecycleManager to the Callback type. The listener is per
     * service, while the manager it wraps outlives it.
     */
    @dagger.Provides
    @dagger.hilt.android.scopes.ServiceScoped
    fun provideMediaLifecycle(playbackLifecycleManager: PlaybackLifecycleManager): Callback =
            AutomotiveLifecycleListener(playbackLifecycleManager)

    @dagger.Provides
    @dagger.hilt.android.scopes.ServiceScoped
    fun provideCategoryProvider(
            @dagger.hilt.android.qualifiers.ApplicationContext context: Context,
            featurePolicyProvider: PlaybackPermissionsSource,
            connectivityMonitor: ConnectivityMonitor,
            queueController: TrackQueueStore
    ): CategoriesProvider = CategoriesProvider(
            context, featurePolicyProvider,
            connectivityMonitor, queueController
    )

    @dagger.Provides
    @dagger.hilt.android.scopes.ServiceScoped
    fun provideMediaLoader(
            @dagger.hilt.android.qualifiers.ApplicationContext context: Context,
            coreController: CatalogRepository,
            localPlayListsController: OfflineLibraryManager,
            queueController: TrackQueueStore,
            mediaItemConverter: MediaItemConverter
    ): MediaLoader = MediaLoader(context, coreController, localPlayListsController,
            queueController, mediaItemConverter
    )

    /**
     * JvmSuppressWildcards keeps Kotlin from turning Set<CategoryLoader> into Set<? extends
     * CategoryLoader> in the generated Java signature. That wildcard type would not match the Set
     * that the IntoSet providers build.
     */
    @dagger.Provides
    @dagger.hilt.android.scopes.ServiceScoped
    fun provideCategoryController(
            @dagger.hilt.android.qualifiers.ApplicationContext context: Context,
            userStorage: UserPreferences,
            connectivityMonitor: ConnectivityMonitor,
            categoriesProvider: CategoriesProvider,
            categoryLoaders: Set<@JvmSuppressWildcards CategoryLoader>,
            mediaLoader: MediaLoader,
            playbackManager: PlayerControl
    ): MediaOrganizer = AutomotiveOrganizer(context, userStorage, connectivityMonitor,
            categoriesProvider, categoryLoaders, mediaLoader, playbackManager
    )
}
