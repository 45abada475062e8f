/*
 * Loads the Home feed's rows through the use case that ContextControllerFactory builds from the
 * application's component, against BackendTest's server. The test then checks the first two rows:
 * row 0 must be the header and row 1 must be the carousel of shows.
 */
package screens

import app.di.component.SingletonC
import app.factories.ContextControllerFactory
import backend.BackendTest
import feed.HeaderData
import feed.HeaderStyles
import feed.ReleasesCarouselData
import net.bravatec.livephish.LivePhishApplication
import net.bravatec.livephish.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Rules: the Home feed's featured row, from the stand-in server through the app's component. */
@RunWith(RobolectricTestRunner::class)
class HomeFeaturedTest : BackendTest() {

    @Test
    fun featuredRowShowsTheCataloguesMostPopularShowsAsFreeShowsForAnUnpaidUser() {
        val app = RuntimeEnvironment.getApplication() as LivePhishApplication
        val singleton = app.generatedComponent() as SingletonC
        // The use case gets the component's catalog repository and subscription provider, so its
        // rows come from the same catalog and subscription state the app itself uses.
        val useCase = ContextControllerFactory.newInstance(app, singleton.offline.catalogRepository.get(), singleton.billing.subscriptionProvider.get())

        // load runs inside await, and rows is the list it returns.
        val rows = await { useCase.load() }

        val header = rows[0] as HeaderData
        assertEquals(HeaderStyles.Primary, header.section)
        assertEquals(R.string.free_shows, header.titleResId)
        assertTrue(header.canViewAll)
        val shows = (rows[1] as ReleasesCarouselData).releases
        // Order matters here: the first four ids must come back in exactly this order, and the row
        // must hold 15 shows in all.
        assertEquals(listOf("108", "116", "105", "113"), shows.take(4).map { it.id })
        assertEquals(15, shows.size)
    }
}
