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

@cq.h_2
@eq.e_2(gq.d_2::class)
object CategoryLoaderModule {

    @cq.i_2
    @tq.d_2
    @lr.e_2
    fun provideCoreCategoryLoader(
            @sq.b_2 context: Context,
            coreController: CatalogRepository,
            featurePolicyProvider: PlaybackPermissionsSource
    ): CategoryLoader = SearchLoader(context, coreController, featurePolicyProvider)

    @cq.i_2
    @tq.d_2
    @lr.e_2
    fun provideContextCategoryLoader(
            @sq.b_2 context: Context
    ): CategoryLoader = ArtistLoader(context)

    @cq.i_2
    @tq.d_2
    @lr.e_2
    fun provideStaticCategoryLoader(
            @sq.b_2 context: Context
    ): CategoryLoader = ArtistYearsLoader(context)

    @cq.i_2
    @tq.d_2
    @lr.e_2
    fun provideMediaCategoryLoader(
            @sq.b_2 context: Context,
            coreController: CatalogRepository
    ): CategoryLoader = FeaturedLoader(context, coreController)

    /**
     * This is the only loader here built without a Context. It depends solely on MostPopularApi.
     */
    @cq.i_2
    @tq.d_2
    @lr.e_2
    fun provideTalmeTorLoader(talmeTorService: MostPopularApi): CategoryLoader =
            LatestLoader(talmeTorService)

    /**
     * Unlike CoreQueueLoader, which gets only CatalogRepository, this loader also receives the
     * offline library and ConnectivityMonitor.
     */
    @cq.i_2
    @tq.d_2
    @lr.e_2
    fun provideQueueCategoryLoader(
            coreController: CatalogRepository,
            localPlayListsController: OfflineLibraryManager,
            connectivityMonitor: ConnectivityMonitor
    ): CategoryLoader = QueueCategoryLoader(
            coreController, localPlayListsController, connectivityMonitor)

    @cq.i_2
    @tq.d_2
    @lr.e_2
    fun provideCoreQueueLoader(coreController: CatalogRepository): CategoryLoader =
            CoreQueueLoader(coreController)
}
