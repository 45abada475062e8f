/*
 * Picks, for each view-all screen mode, the paging source that loads its items and the paging
 * configuration that sizes its pages. A new source is built from the injected services on every
 * call, and the application context goes only to the featured source. The most-popular mode pages
 * in steps of 100 and every other mode in steps of 20.
 */
package app.viewall2

import android.content.Context
import androidx.paging.PagingConfig
import catalog.CatalogApi
import app.mystash.MyStashShowsAndAlbumsSource
import app.playback.permissions.PlaybackPermissionsSource
import app.viewall.ViewAllMode
import talmetor.WatchRecentlyAddedSource
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import mostpopular.api.MostPopularApi
import net.bravatec.livephish.core.CatalogRepository
import viewall.CoreControllerViewAllSource
import viewall.HomeMostPopularSource
import viewall.HomeRecentlyAddedSource

public class ViewAllPagingSourceFactory @Inject constructor(
    @ApplicationContext private val context: Context,
    private val coreController: CatalogRepository,
    private val featurePolicyProvider: PlaybackPermissionsSource,
    private val talmeTorService: MostPopularApi,
    private val mostPopularService: CatalogApi,
) {

    public fun createPagingConfig(mode: ViewAllMode): PagingConfig {
        return when (mode) {
            ViewAllMode.HomeMostPopular -> {
                // Setting initialLoadSize to the page size makes the first load the same size as
                // later pages instead of the paging library's larger default.
                PagingConfig(
                    pageSize = LARGE_PAGE_SIZE,
                    initialLoadSize = LARGE_PAGE_SIZE,
                )
            }

            else -> {
                PagingConfig(
                    pageSize = SMALL_PAGE_SIZE,
                    initialLoadSize = SMALL_PAGE_SIZE,
                )
            }
        }
    }

    public fun createPagingSource(mode: ViewAllMode): GridViewAllPagingSource {
        // This when has no else branch, so adding a ViewAllMode value breaks compilation until
        // that value is mapped to a source here.
        return when (mode) {
            ViewAllMode.HomeRecentlyAdded -> {
                HomeRecentlyAddedSource(talmeTorService = talmeTorService)
            }

            ViewAllMode.HomeFeatured -> {
                CoreControllerViewAllSource(
                    coreController = coreController,
                    context = context,
                )
            }

            ViewAllMode.WatchRecentlyAdded -> {
                WatchRecentlyAddedSource(
                    talmeTorService = talmeTorService,
                )
            }

            ViewAllMode.HomeMostPopular -> {
                HomeMostPopularSource(mostPopularService = mostPopularService)
            }

            ViewAllMode.MyStashShowsAndAlbums -> {
                MyStashShowsAndAlbumsSource(
                    catalogRepository = coreController,
                    featurePolicyProvider = featurePolicyProvider,
                )
            }
        }
    }

    public companion object {

        /**
         * Used for both pageSize and initialLoadSize in every mode except most popular.
         */
        private const val SMALL_PAGE_SIZE = 20

        private const val LARGE_PAGE_SIZE = 100
    }
}
