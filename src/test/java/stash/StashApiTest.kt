package stash

import android.os.Looper
import app.di.component.BackendBindings
import app.di.component.SingletonC
import app.di3.ConfigModule
import app.stash.StashItemsParams.SortOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import net.bravatec.livephish.LivePhishApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import result.ApiResult
import stubserver.StubServer
import torranor.DefaultTorraNor
import torranor.StashApi

/** J40: the stash API client reads the signed-in user's stash from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class StashApiTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer().start()
        System.setProperty(ConfigModule.BACKEND_URL_SETTING, server.url)
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty(ConfigModule.BACKEND_URL_SETTING)
    }

    private fun backend(): BackendBindings =
        ((RuntimeEnvironment.getApplication() as LivePhishApplication).generatedComponent() as SingletonC).backend

    private fun <T> await(block: suspend () -> T): T {
        val job = CoroutineScope(Dispatchers.IO).async { block() }
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return runBlocking { job.await() }
    }

    private fun stash(b: BackendBindings) = DefaultTorraNor(b.stashSession.get().create(StashApi::class.java))

    @Test
    fun signedInUserSeesTheShowsOfTheirStash() {
        val b = backend()
        assertTrue(await { b.authorizationSessionManager.get().login("listener@example.com", "tapes4ever") } is ApiResult.Success)
        val repository = stash(b)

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
        val result = await { stash(backend()).countAll() }
        assertTrue(result is ApiResult.Error)
    }
}
