/*
 * Tests the row list that LoadReleaseDetailsUseCase builds for the release page, against the
 * backend test server's catalog. Each test builds a fresh use case from the app's singleton
 * component and runs it for a release id under await. It then inspects the adapter items by row
 * type: set headers, tracks, recommendations, review rows and the leading Placeholder. One test
 * signs in and waits for the accessible-containers cache first, which changes both the leading row
 * and the review section. The last test only round-trips a Show through a Parcel.
 */
package release

import android.os.Parcel
import app.catalog2.AlbumItem
import app.catalog2.Show
import app.detail.model.AddReviewData
import app.detail.model.Placeholder
import app.detail.model.RecommendationData
import app.detail.model.ReviewData
import app.detail.model.SectionData
import app.detail.model.TrackData
import app.di.component.SingletonC
import app.release2.ContentAccessFactory
import app.release2.LoadReleaseDetailsUseCase
import backend.BackendTest
import net.bravatec.livephish.LivePhishApplication
import net.bravatec.livephish.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import result.ApiResult
import trackstate.TrackStateProvider

/** The rules the release page's rows rest on (LoadReleaseDetailsUseCase), against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ReleaseDetailsRulesTest : BackendTest() {
    private val app = RuntimeEnvironment.getApplication() as LivePhishApplication
    private val c = app.generatedComponent() as SingletonC

    /**
     * Built on each call from the singleton's repository, player control, retry state,
     * subscription and permission sources. It therefore sees whatever sign-in and cache state the
     * test set up beforehand.
     */
    private fun useCase(): LoadReleaseDetailsUseCase = ContentAccessFactory.newInstance(
        app, c.offline.catalogRepository.get(),
        TrackStateProvider(c.playback.playerControl.get(), c.playback.retryStateManager.get()),
        c.billing.subscriptionProvider.get(), c.offline.playbackPermissionsSource.get())

    /**
     * Awaits the use case's invocation for the id and flattens its result into the rows the page
     * adapter shows.
     */
    private fun items(id: String) = await { useCase()(id) }.getAdapterDetailsList()

    @Test
    fun aShowGroupsItsTracksUnderSetHeadersWithTheSetsLength() {
        val items = items("101")
        val set = items.filterIsInstance<SectionData>().first()
        assertEquals(app.getString(R.string.set_one), set.title)
        val tracks = items.filterIsInstance<TrackData>()
        assertEquals(listOf("Silver Morning", "Tidewater", "Night Train"), tracks.map { it.title })
        assertEquals(listOf(0, 1, 2), tracks.map { it.index })
        // The set header must come before the set's first track, not merely be present.
        assertTrue(items.indexOf(set) < items.indexOf(tracks.first()))
        // The recommendations never include the release being shown. Another release's date
        // appears in the "Mar 7, 2020" form.
        assertTrue(items.filterIsInstance<RecommendationData>().none { it.releaseData.id == "101" })
        assertEquals("Mar 7, 2020", items.filterIsInstance<RecommendationData>().single { it.releaseData.id == "102" }.releaseData.date)
    }

    @Test
    fun anAlbumListsItsTracksWithoutSetHeaders() {
        val items = items("104")
        val tracks = items.filterIsInstance<TrackData>()
        assertTrue(tracks.isNotEmpty())
        // Albums may still have sections, such as reviews, so only the set-one header is ruled
        // out.
        assertTrue(items.filterIsInstance<SectionData>().none { it.title == app.getString(R.string.set_one) })
    }

    @Test
    fun withoutReviewsTheSectionAsksForOneAndUnplayableContentComesFirstWithThePlansRow() {
        val items = items("102")
        // Nobody is signed in here, so release 102's rows start with Placeholder.
        assertEquals(Placeholder, items.first())
        // The single review row has both leading fields null and carries the leave-a-review
        // string.
        assertEquals(ReviewData(null, null, app.getString(R.string.leave_review)), items.filterIsInstance<ReviewData>().single())
        assertEquals("102", items.filterIsInstance<AddReviewData>().single().data.id)
    }

    @Test
    fun theFirstReviewShowsAndTheHeaderCountsThemAll() {
        // Signing in and then waiting for the accessible containers means the use case sees the
        // listener's access. After that, Placeholder no longer leads the rows.
        assertTrue(await { backend().authorizationSessionManager.get().login("listener@example.com", "tapes4ever") } is ApiResult.Success)
        await { c.offline.accessibleContainersCache.get().awaitAccessibleContainers() }
        val items = items("101")
        assertTrue(items.first() !is Placeholder)
        assertEquals("Dana", items.filterIsInstance<ReviewData>().single().author)
        // Only one ReviewData row is built, yet the reviews header's action title counts 2
        // reviews.
        assertEquals(app.getString(R.string.view_all_with_count, 2),
            items.filterIsInstance<SectionData>().single { it.title == app.getString(R.string.reviews) }.actionTitle)
    }

    @Test
    fun aShowReadBackFromAParcelKeepsItsAlbumRecommendationAnAlbum() {
        // Most fields are left empty because only the album recommendation's kind is checked after
        // the round trip.
        val album = AlbumItem("104", "", "", "Harbor Lights", "", "", "", "", null, "The Tides", false, "2021")
        val show = Show("101", "", "", "", "Live", "", "", "", null, "The Tides", false, emptyList(), null, null, "", "", "",
            emptyList(), emptyList(), emptyList(), listOf(album), "1", emptyList(), false, false, "", false, null, false, "", false, false, null)
        val parcel = Parcel.obtain()
        parcel.writeParcelable(show, 0)
        parcel.setDataPosition(0)
        val back = parcel.readParcelable<Show>(Show::class.java.classLoader)!!
        parcel.recycle()
        assertTrue(back.recommendations.single().isAlbum)
    }
}
