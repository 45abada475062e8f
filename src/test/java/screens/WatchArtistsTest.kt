/*
 * Builds the Watch tab's artist rows with getBrowseArtistsUseCase from the application's
 * component, against BackendTest's server. buildSections reports failures into the list it is
 * given. The first test expects that list to stay empty, with the header at row 0 and the artists
 * at row 2. The second test stops the server and expects no rows at all.
 */
package screens

import app.di.component.SingletonC
import app.section.SectionTypes
import backend.BackendTest
import feed.BrowseArtistsData
import feed.HeaderData
import net.bravatec.livephish.LivePhishApplication
import net.bravatec.livephish.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import result.ApiResult

/** Rules: the Watch tab's artists row, from the stand-in server through the app's component. */
@RunWith(RobolectricTestRunner::class)
class WatchArtistsTest : BackendTest() {

    /**
     * The use case is looked up through the application's component on each call.
     */
    private fun useCase() = ((RuntimeEnvironment.getApplication() as LivePhishApplication).generatedComponent() as SingletonC)
        .getBrowseArtistsUseCase.get()

    @Test
    fun artistsRowListsTheArtistsThatHaveVideosWithTheirCounts() {
        val errors = mutableListOf<ApiResult.Error<*>>()
        val rows = await { useCase().buildSections(errors) }

        // Errors are checked first, so a failed request shows up as a failed request rather than
        // as a wrong row.
        assertTrue(errors.isEmpty())
        val header = rows[0] as HeaderData
        assertEquals(SectionTypes.Artists, header.section)
        assertEquals(R.string.browse_by_artist, header.titleResId)
        // Row 1 is not checked. The pairs compare each artist's name and video count in the order
        // the use case returns them.
        val artists = (rows[2] as BrowseArtistsData).artists
        assertEquals(
            listOf("Harbor Lights" to 1, "Mira Okafor Trio" to 2, "Northbound Static" to 1, "The Copper Canyon Band" to 1),
            artists.map { it.artistName to it.artistVideosCount }
        )
    }

    @Test
    fun unreachableCatalogueLeavesTheRowOut() {
        // With the server stopped, the test expects an empty row list rather than a thrown
        // exception. The error list passed in is not read.
        server.stop()
        assertTrue(await { useCase().buildSections(mutableListOf()) }.isEmpty())
    }
}
