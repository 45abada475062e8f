/*
 * Builds a stash client from the session the backend bindings hold and checks three reads after a
 * sign-in, then the same read with no sign-in. The sign-in goes through the shared authorization
 * session manager, so it has to happen before calls that need it.
 */
package stash

import app.di.component.BackendBindings
import backend.BackendTest
import app.stash.StashItemsParams.SortOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.ApiResult
import torranor.DefaultTorraNor
import torranor.StashApi

/** The stash API client reads the signed-in user's stash from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class StashApiTest : BackendTest() {
    /**
     * A new client is made on each call, so any signed-in state comes from stashSession, not from
     * the client.
     */
    private fun stash(b: BackendBindings) = DefaultTorraNor(b.stashSession.get().create(StashApi::class.java))

    @Test
    fun signedInUserSeesTheShowsOfTheirStash() {
        val b = backend()
        assertTrue(await { b.authorizationSessionManager.get().login("listener@example.com", "tapes4ever") } is ApiResult.Success)
        val repository = stash(b)

        // The sorted fetch returns 101, the plain fetch returns 106, and countAll reports 1. The
        // test keeps the two listings apart.
        val audio = await { repository.fetchItemsSorted(SortOrder.PurchaseDateDesc, 10, 0) } as ApiResult.Success
        val video = await { repository.fetchItems(10, 0) } as ApiResult.Success
        val count = await { repository.countAll() } as ApiResult.Success

        assertEquals(listOf("101"), audio.data.map { it.id })
        assertEquals(listOf("106"), video.data.map { it.id })
        assertEquals(1, count.data)
        assertEquals(StashItem.Type.Available, audio.data.single().type)
    }

    @Test
    fun stashWithoutSignInIsRefused() {
        // With no login the count call comes back as an error rather than a result.
        val result = await { stash(backend()).countAll() }
        assertTrue(result is ApiResult.Error)
    }
}
