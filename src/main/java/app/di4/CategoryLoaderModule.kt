/*
 * Contributes category loaders to a Set<CategoryLoader> for each service component. Every provider
 * here is annotated IntoSet, so Dagger collects their results into one set instead of treating
 * them as competing bindings for the same type. PlaybackModule's provideCategoryController
 * consumes the set and hands it to AutomotiveOrganizer. Each provider is ServiceScoped, so each
 * loader is built at most once per service and shared by everything in it that injects the set.
 */
package app.di4

import android.content.Context
import app.automotive.CategoryLoader
import w30.ArtistLoader
import w30.ArtistYearsLoader
import w30.SearchLoader
import app.automotive.queue.CoreQueueLoader
import app.automotive.queue.QueueCategoryLoader
import app.playback.permissions.PlaybackPermissionsSource
import app.util.ConnectivityMonitor
import loaders.FeaturedLoader
import loaders.LatestLoader
import mostpopular.api.MostPopularApi
import net.bravatec.livephish.core.CatalogRepository
import net.bravatec.livephish.core.OfflineLibraryManager

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.android.components.ServiceComponent::class)
object CategoryLoaderModule {

    /**
     * The declared return type is CategoryLoader rather than SearchLoader, and that is what places
     * the instance in the CategoryLoader set; consumers of the set see only that interface.
     */
    @dagger.Provides
    @dagger.hilt.android.scopes.ServiceScoped
    @dagger.multibindings.IntoSet
    fun provideCoreCategoryLoader(
            @dagger.hilt.android.qualifiers.ApplicationContext context: Context,
            coreController: CatalogRepository,
            featurePolicyProvider: PlaybackPermissionsSource
    ): CategoryLoader = SearchLoader(context, coreController, featurePolicyProvider)

    /**
     * ArtistLoader and the next provider's ArtistYearsLoader take only the application Context,
     * which stays valid for the whole service lifetime.
     */
    @dagger.Provides
    @dagger.hilt.android.scopes.ServiceScoped
    @dagger.multibindings.IntoSet
    fun provideContextCategoryLoader(
            @dagger.hilt.android.qualifiers.ApplicationContext context: Context
    ): CategoryLoader = ArtistLoader(context)

    @dagger.Provides
    @dagger.hilt.android.scopes.ServiceScoped
    @dagger.multibindings.IntoSet
    fun provideStaticCategoryLoader(
            @dagger.hilt.android.qualifiers.ApplicationContext context: Context
    ): CategoryLoader = ArtistYearsLoader(context)

    @dagger.Provides
    @dagger.hilt.android.scopes.ServiceScoped
    @dagger.multibindings.IntoSet
    fun provideMediaCategoryLoader(
            @dagger.hilt.android.qualifiers.ApplicationContext context: Context,
            coreController: CatalogRepository
    ): CategoryLoader = FeaturedLoader(context, coreController)

    /**
     * This is the only loader in this module that needs neither Context nor CatalogRepository; it
     * depends solely on MostPopularApi.
     */
    @dagger.Provides
    @dagger.hilt.android.scopes.ServiceScoped
    @dagger.multibindings.IntoSet
    fun provideTalmeTorLoader(talmeTorService: MostPopularApi): CategoryLoader =
            LatestLoader(talmeTorService)

    /**
     * QueueCategoryLoader receives the ConnectivityMonitor binding that PlaybackModule also passes
     * to CategoriesProvider and AutomotiveOrganizer.
     */
    @dagger.Provides
    @dagger.hilt.android.scopes.ServiceScoped
    @dagger.multibindings.IntoSet
    fun provideQueueCategoryLoader(
            coreController: CatalogRepository,
            localPlayListsController: OfflineLibraryManager,
            connectivityMonitor: ConnectivityMonitor
    ): CategoryLoader = QueueCategoryLoader(
            coreController, localPlayListsController, connectivityMonitor)

    @dagger.Provides
    @dagger.hilt.android.scopes.ServiceScoped
    @dagger.multibindings.IntoSet
    fun provideCoreQueueLoader(coreController: CatalogRepository): CategoryLoader =
            CoreQueueLoader(coreController)
}
