/*
 * The tests call the backend's repositories and APIs directly rather than through screens. Each
 * call blocks inside await, and ok unwraps the ApiResult. Most tests first sign in through the
 * authorization session manager; the last one leaves that out to get the 401 a list answers
 * without a user.
 */
package account

import backend.BackendTest
import home.launchToMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.ApiResult
import torranor.DefaultTorraNor
import torranor.StashApi

/** The signed-in user's recently played, followed artists, favourites and recommendations. */
@RunWith(RobolectricTestRunner::class)
class UserListsTest : BackendTest() {
    /**
     * This is a cast, so any ApiResult other than Success fails the test with a ClassCastException
     * rather than an assertion message.
     */
    private fun <T> ok(result: ApiResult<T>): T = (result as ApiResult.Success).value

    private fun signIn() = await { backend().authorizationSessionManager.get().login("listener@example.com", "tapes4ever") }

    @Test
    fun playedReleasesComeBackNewestFirstAndFollowedArtistsLeadRecommendations() {
        signIn()
        val b = backend()
        await { b.recentlyPlayedRepository.get().notifyReleasePlayed("101") }
        await { b.recentlyPlayedRepository.get().notifyReleasePlayed("104") }
        // Playing 101 again moves it to the front instead of adding a second entry. The expected
        // list is 101 then 104, with no duplicate.
        await { b.recentlyPlayedRepository.get().notifyReleasePlayed("101") }
        val played = ok(await { b.recentlyPlayedRepository.get().getRecentlyPlayedReleases(0, 10) })
        assertEquals(listOf("101", "104"), played.items.map { it.id })

        ok(await { b.artistApi.get().followArtist("3") })
        assertTrue(ok(await { b.artistApi.get().getFollowedStatus("3") }).isFavorite)
        val followed = ok(await { b.artistApi.get().getFollowedArtists() }).items.map { it.id }
        assertTrue("3" in followed)
        val recommended = ok(await { b.recommendationRepository.get().getReleases(0, 3) })
        // The first recommended release must be by a followed artist, and no recommended venue's
        // id may match a followed artist's id.
        assertTrue(recommended.items.first().artist.id in followed)
        assertTrue(ok(await { b.recommendationRepository.get().getVenues(0, 10) }).items.none { it.id in followed })

        // Unfollowing turns the followed status back to false, so artist 3 is left as the test
        // found it.
        ok(await { b.artistApi.get().unfollowArtist("3") })
        assertFalse(ok(await { b.artistApi.get().getFollowedStatus("3") }).isFavorite)
    }

    /**
     * From the launcher: the user the launcher signed in is the one whose lists answer. No
     * screen of the first commit calls recently played, recommendations or followed artists (only
     * ServiceModule / BackendBindings build them), so the test reaches them through the app's own
     * component once the main screen is open; the stash API's screen is My Stash (MyStashTest).
     */
    @Test
    fun theLaunchersSignInCarriesTheUsersListsAndStash() {
        // Here the sign-in comes from the launcher flow, not from signIn, so working lists show
        // that this flow stored the user's session for the backend.
        launchToMain()
        val b = backend()
        await { b.recentlyPlayedRepository.get().notifyReleasePlayed("104") }
        assertEquals("104", ok(await { b.recentlyPlayedRepository.get().getRecentlyPlayedReleases(0, 10) }).items.first().id)
        ok(await { b.artistApi.get().followArtist("3") })
        val followed = ok(await { b.artistApi.get().getFollowedArtists() }).items.map { it.id }
        assertTrue("3" in followed)
        assertTrue(ok(await { b.recommendationRepository.get().getReleases(0, 3) }).items.first().artist.id in followed)
        // The stash API is created from the stash session and wrapped in DefaultTorraNor. countAll
        // answering 1 shows that the launcher's user also reaches the stash.
        assertEquals(1, ok(await { DefaultTorraNor(b.stashSession.get().create(StashApi::class.java)).countAll() }))
    }

    @Test
    fun favouritesAreSavedListedAndRemoved() {
        signIn()
        val favorites = backend().favoriteReleaseApi.get()
        // Release 102 is expected to be a favourite already, since no save call comes before this
        // check.
        assertTrue(ok(await { favorites.getReleaseDetails("102") }).isFavorite)
        assertEquals(listOf("102"), ok(await { favorites.getReleases(10, 0) }).items.map { it.id })
        ok(await { favorites.deleteRelease("102") })
        // After deleteRelease, getRelease for the same id reports isFavorite as false.
        assertFalse(ok(await { favorites.getRelease("102") }).isFavorite)
    }

    @Test
    fun listsNeedASignedInUser() {
        // No signIn runs here, so the call reaches the server without a user and the result is an
        // ErrorResponse with code 401.
        val result = await { backend().recentlyPlayedRepository.get().getRecentlyPlayedReleases(0, 10) }
        assertEquals(401, (result as ApiResult.ErrorResponse).code)
    }
}
